// Stand-in for RxHttp's SimpleParser (RxHttp is not served): parses a reply's JSON with Gson into
// the type that the subclass gives as its generic argument.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class SimpleParser<T> {
    private val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    fun onParse(response: Response): T = response.use { Gson().fromJson(it.body!!.charStream(), type) }
}
