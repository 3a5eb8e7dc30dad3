/*
 * Runs the reply callbacks against MockWebServer through a one-method Retrofit API. Its converter
 * parses every body with Gson into whatever type the callback under test declares. reply() sets
 * that type, queues a response or takes the client offline, runs one call, waits for the callback
 * and returns the recorded events. check() calls reply() four times and compares the results with
 * the expected strings. The recorder writes each ResultCallback overload as a string of its own
 * shape, so every expectation shows which overload fired and with what data.
 */
package com.elvonex.core.api

import com.elvonex.core.constants.SpConsts
import com.elvonex.core.listener.DetailListener
import com.elvonex.core.listener.ResultCallback
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Each callback gets a real Retrofit reply from a local server. The four columns are code 1,
 * code 0, an HTTP 500 (null body) and a connection failure; events are joined by "|".
 */
@RunWith(RobolectricTestRunner::class)
class ServerRepliesTest {
    /**
     * One GET on the root; Call<Any> lets any callback type be cast onto it.
     */
    interface Api {
        @GET("/")
        fun get(): Call<Any>
    }

    private val server = MockWebServer()
    /**
     * The converter reads this on every body, so reply must set it before the call starts.
     */
    private var replyType: Type = Any::class.java
    /**
     * When true, the interceptor throws before any request reaches the server, and onFailure gets
     * an IOException whose message is offline.
     */
    private var offline = false
    private val api = Retrofit.Builder().baseUrl(server.url("/"))
        .client(OkHttpClient.Builder().addInterceptor {
            if (offline) throw IOException("offline") else it.proceed(it.request())
        }.build())
        .addConverterFactory(object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                Converter<ResponseBody, Any> { Gson().fromJson(it.charStream(), replyType) }
        }).build().create(Api::class.java)
    private val events = Collections.synchronizedList(mutableListOf<String>())

    /**
     * A String shows as itself, a list as list plus its size, and anything else by its simple
     * class name; null shows as null.
     */
    private fun show(data: Any?) = when (data) {
        is String -> data
        is List<*> -> "list${data.size}"
        else -> data?.javaClass?.simpleName
    }

    /**
     * The forms differ in shape (ok, ok:data, ok:data,message, ok:data,p,maxP and
     * ok:data,p,maxP,message), so the paged and message overloads can be told apart.
     */
    private val recorder = object : ResultCallback {
        override fun success() { events += "ok" }
        override fun success(data: Any?) { events += "ok:${show(data)}" }
        override fun success(data: List<*>?, message: String) { events += "ok:${show(data)},$message" }
        override fun success(data: List<*>?, p: Int, maxP: Int) { events += "ok:${show(data)},$p,$maxP" }
        override fun success(data: List<*>?, p: Int, maxP: Int, message: String) { events += "ok:${show(data)},$p,$maxP,$message" }
        override fun error() { events += "err" }
        override fun error(message: String) { events += "err:$message" }
    }

    @After
    fun stop() = server.shutdown()

    private fun reply(callback: Callback<*>, response: MockResponse?): String {
        events.clear()
        // The callback's first generic interface must be Callback<T>, and T becomes Gson's target:
        // a Callback<Code<UserInfo>> makes the body parse as Code<UserInfo>.
        replyType = (callback.javaClass.genericInterfaces[0] as ParameterizedType).actualTypeArguments[0]
        // A null response stands for a connection failure: nothing is queued and the interceptor
        // throws.
        offline = response == null
        response?.let(server::enqueue)
        val done = CountDownLatch(1)
        // The cast lets the typed callback receive Call<Any> and Response<Any>; the converter has
        // already built its T.
        @Suppress("UNCHECKED_CAST") val target = callback as Callback<Any>
        // The wrapper counts down only after the real callback returns, so the events are complete
        // once await ends.
        api.get().enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) = target.onResponse(call, response).also { done.countDown() }
            override fun onFailure(call: Call<Any>, t: Throwable) = target.onFailure(call, t).also { done.countDown() }
        })
        // After 5 s without a callback, reply returns whatever was recorded so far.
        done.await(5, TimeUnit.SECONDS)
        return events.joinToString("|")
    }

    /**
     * Every body carries message m and page 1 of 3; expectations such as ok:list1,1,3 and err:m
     * come from these values.
     */
    private fun body(code: Int, data: String) =
        MockResponse().setBody("""{"code":$code,"message":"m","data":$data,"p":1,"max_p":3}""")

    /** Checks code 1, code 0, HTTP 500 and a connection failure, in that order. */
    private fun check(callback: Callback<*>, vararg expected: String) {
        // T must itself be parameterized, as Code<...> or Codes<...>; its first argument picks the
        // shape of the data.
        val reply = (callback.javaClass.genericInterfaces[0] as ParameterizedType).actualTypeArguments[0] as ParameterizedType
        // A String payload becomes "d"; any other type gets an empty object, which Gson fills with
        // defaults.
        val one = if (reply.actualTypeArguments[0] == String::class.java) "\"d\"" else "{}"
        // Codes replies wrap the value in a one-element array, which shows as list1 on success.
        val data = if (reply.rawType == com.elvonex.core.beans.Codes::class.java) "[$one]" else one
        // The order is fixed: code 1, code 0, HTTP 500 with no body, then offline.
        val actual = listOf(
            reply(callback, body(1, data)), reply(callback, body(0, data)),
            reply(callback, MockResponse().setResponseCode(500)), reply(callback, null)
        )
        // The callback's class name labels a mismatch.
        assertEquals(callback.javaClass.simpleName, expected.toList(), actual)
    }

    /**
     * Expected where the callback reports the throwable's toString.
     */
    private val t = "err:java.io.IOException: offline"
    /**
     * Expected where the callback reports only the throwable's message.
     */
    private val m = "err:offline"

    @Test
    fun account() {
        check(AccountPublishCallback(recorder), "ok:m", "err:m", "err:账号发布,请检查网络是否正常", t)
        // Code 2 reaches the bare error(), unlike code 0, which passes the server's message.
        assertEquals("err", reply(AccountPublishCallback(recorder), body(2, "\"d\"")))
        check(BindAccountCallback(recorder), "ok:d", "err:m", "err:绑定失败", t)
        check(BindPhoneCallback(recorder), "ok:d", "err:m", "err:绑定失败", t)
        check(UnbindAccountCallback(recorder), "ok", "err:m", "err:解绑失败", t)
        check(UnbindPhoneCallback(recorder), "ok", "err:m", "err:解绑失败", t)
        check(ResetPasswordCallback(recorder), "ok", "err:m", "err:重置失败", t)
        check(SendCodeCallback(recorder), "ok:d", "err:m", "err:验证码获取失败", t)
        check(VerifySendCodeCallback(recorder), "ok:d", "err:m", "err:验证码获取失败", t)
        check(UpdateInfoCallback(recorder), "ok:m", "err:m", "err:修改失败", t)
        check(UserInfoCallback(recorder), "ok:m", "err:m", "err:获取用户信息失败,请稍后重试", m)
        check(FetchUserInfoCallback(recorder), "ok:UserInfo", "err:m", "err:获取用户信息失败,请稍后重试", m)
        check(SafetyInfoCallback(recorder), "ok:Safety", "err:m", "err:查询失败", t)
    }

    @Test
    fun loginStoresTheUid() {
        check(LoginCallback(recorder), "ok", "err:m", "err:登录失败,请稍后重试", t)
        // The data "d" from the code-1 reply is the value read back as the uid.
        assertEquals("d", SpConsts.uid)
    }

    @Test
    fun address() {
        check(AddAddressCallback(recorder), "ok:m", "err:m", "err:新增地址失败", m)
        check(AddressListCallback(recorder), "ok:list1", "err:m", "err:查询失败,请稍后重试", m)
        check(DeleteAddressCallback(recorder), "ok:m", "err:m", "err:删除失败", m)
    }

    @Test
    fun deals() {
        // These paged callbacks report code 0, HTTP 500 and offline alike through the bare
        // error().
        check(DealCallback(recorder), "ok:list1,1,3", "err", "err", "err")
        check(DealListCallback(recorder), "ok:list1,1,3", "err:m", "err:数据请求失败,请检查网络是否正常", t)
        check(DealPageCallback(recorder), "ok:list1,1,3", "err", "err", "err")
        check(DealPayCallback(recorder), "ok:Deal", "err:m", "err:支付失败", t)
        check(DynamicListCallback(recorder), "ok:list1,1,3", "err:m", "err:动态获取失败", t)
        // Routes DetailListener results into the recorder, so they land in the same event list.
        val detail = object : DetailListener {
            override fun success(data: Any) = recorder.success(data)
            override fun error(message: String) = recorder.error(message)
        }
        check(DealProductDetailCallback(detail), "ok:DealProductDetail", "err:m", "err:数据获取失败", t)
    }

    @Test
    fun games() {
        check(GameCallback(recorder), "ok:Game", "err:m", "err:查询失败", t)
        check(GameDetailCallback(recorder), "ok:GameDetail", "err:m", "err:查询失败", t)
        check(GameListCallback(recorder), "ok:list1,1,3", "err:m", "err:查询失败,请稍后重试", m)
        check(GameListRetryCallback(recorder), "ok:list1", "err:m", "err:查询失败,请稍后重试", m)
        check(GamePageCallback(recorder), "ok:list1,1,3", "err:m", "err:查询失败", t)
        check(SortListCallback(recorder), "ok:list1", "err:m", "err:查询失败,请稍后重试", m)
        // code 1 without data: one error, with and without the server's text
        assertEquals("err", reply(GameCallback(recorder), body(1, "null")))
        assertEquals("err:m", reply(GameDetailCallback(recorder), body(1, "null")))
    }

    @Test
    fun gifts() {
        check(GiftListCallback(recorder), "ok:list1", "err:m", "err:获取失败,请刷新重试", t)
        check(GiftPageCallback(recorder), "ok:list1,1,3", "err:m", "err:查询失败", t)
        check(CodeStringCallback(recorder), "ok:d", "err:m", "err:领取失败", t)
        // With null data this callback still succeeds and passes a fixed text in place of the
        // code.
        assertEquals("ok:未生成礼包码,请重新领取", reply(CodeStringCallback(recorder), body(1, "null")))
    }

    @Test
    fun pointsAndSign() {
        check(PointDetailCallback(recorder), "ok:list1,1,3", "err", "err", "err")
        // Only this paged callback adds the message as a fourth field.
        check(PointMallCallback(recorder), "ok:list1,1,3,m", "err", "err", "err")
        check(CheckInCallback(recorder), "ok:m", "err:m", "err:签到失败", m)
        check(ResignCallback(recorder), "ok", "err:m", "err:补签失败,请稍后重试", m)
        check(SignQueryCallback(recorder), "ok:Sign", "err:m", "err:查询失败", m)
        check(TaskListCallback(recorder), "ok:list1,m", "err:m", "err:加载失败", t)
    }

    @Test
    fun collection() {
        check(CollectCallback(recorder), "ok", "err:m", "err:收藏失败", t)
        check(CollectionListCallback(recorder), "ok:list1,1,3", "err", "err", "err")
        check(CancelCallback(recorder), "ok", "err:m", "err:取消失败", t)
    }

    @Test
    fun servers() {
        check(ServerCallback(recorder), "ok:list1,1,3", "err", "err", "err")
        check(ServerListCallback(recorder), "ok:list1,1,3", "err", "err", "err")
    }

    @Test
    fun theRest() {
        check(DeleteCallback(recorder), "ok:m", "err:m", "err:删除失败", t)
        check(FetchDataCallback(recorder), "ok:d", "err:m", "err:获取失败,请稍后重试", m)
        // Null data at code 1 becomes an error that carries the server's message.
        assertEquals("err:m", reply(FetchDataCallback(recorder), body(1, "null")))
        check(FetchStringCallback(recorder), "ok:d", "err:m", "err:获取失败", t)
        // Here HTTP 500 and offline both give the bare error(), while code 0 keeps the message.
        check(SimpleActionCallback(recorder), "ok", "err:m", "err", "err")
        check(SmallListCallback(recorder), "ok:list1", "err:m", "err", t)
        check(TiedMoneyCallback(recorder), "ok:list1", "err:m", "err", t)
        check(TextListCallback(recorder), "ok:list1", "err", "err", "err")
    }
}
