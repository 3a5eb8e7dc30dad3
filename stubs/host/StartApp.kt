// Stand-in for the device that runs the app: starts the launcher under Robolectric, the app's host
// on these machines, and prints what the screen shows. Run as the README says, beside the backend
// stand-in; `mvn test` leaves it out.
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.tellerel.core.R
import com.tellerel.core.activities.LaunchActivity
import com.tellerel.core.glideModel
import com.tellerel.core.idle
import com.tellerel.core.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Runs one fixed sequence: build the launcher, print each pager page's background and images,
 * click every link span in the latest dialog noting the activity each starts, tap tv3, print the
 * stored flag, then wait until the next dialog's image is clickable and print its loaded model.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private fun name(view: View, drawable: android.graphics.drawable.Drawable) =
        view.resources.getResourceEntryName(shadowOf(drawable).createdFromResId)

    @Test
    fun start() {
        println("backend: ${System.getProperty("api.baseurl")}")
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val pager = launcher.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewPager
        pager.offscreenPageLimit = 2 // keeps all three pages, in their order
        for (i in 0 until pager.adapter!!.count) {
            pager.currentItem = i
            val page = pager.getChildAt(i)
            val images = listOf(R.id.imageview1, R.id.imageview2, R.id.imageview3).map { page.findViewById<ImageView>(it) }
            println("launch page ${i + 1}: background ${name(page, page.background)}, images ${images.map { name(it, it.drawable) }}")
        }
        val pact = ShadowDialog.getLatestDialog()
        val content = pact.findViewById<TextView>(R.id.tvContent)
        val text = content.text as Spanned
        println("agreement dialog: ${text}")
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach {
            it.onClick(content)
            val opened = shadowOf(launcher).nextStartedActivity
            println("  link ${text.substring(text.getSpanStart(it), text.getSpanEnd(it))} opens ${opened.component!!.shortClassName} " +
                "title=${opened.getStringExtra("title")} url=${opened.getStringExtra("url")}")
        }
        println("buttons: ${pact.findViewById<TextView>(R.id.tv2).text} | ${pact.findViewById<TextView>(R.id.tv3).text}")
        println("tap ${pact.findViewById<TextView>(R.id.tv3).text}")
        pact.findViewById<View>(R.id.tv3).performClick()
        println("agreement stored: ${launcher.getSharedPreferences("spSurePactfile", 0).getBoolean("spSurePact", false)}")
        val coupon = ShadowDialog.getLatestDialog()
        val image = coupon.findViewById<View>(R.id.image)
        waitFor { image.hasOnClickListeners() }
        println("visitor coupon dialog showing: ${coupon.isShowing}, image loaded: ${glideModel(image)?.substringAfter("model=")?.substringBefore(",")}")
    }
}
