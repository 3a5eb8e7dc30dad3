// Stand-in for RxHttp's request builder (RxHttp is not served): a GET with query parameters.
package rxhttp.wrapper.param

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class RxHttp private constructor(private val url: okhttp3.HttpUrl.Builder) {
    fun add(key: String, value: Any?) = apply { url.addQueryParameter(key, value?.toString()) }

    fun newCall() = client.newCall(Request.Builder().url(url.build()).build())

    companion object {
        private val client = OkHttpClient()

        fun get(url: String) = RxHttp(url.toHttpUrl().newBuilder())
    }
}
