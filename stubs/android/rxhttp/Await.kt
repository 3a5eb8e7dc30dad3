// Stand-in for RxHttp's toParser(..).await() (RxHttp is not served): runs the call off the main
// thread and parses its reply.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

class Await<T>(private val request: RxHttp, private val parser: SimpleParser<T>) {
    suspend fun await(): T = withContext(Dispatchers.IO) { parser.onParse(request.newCall().execute()) }
}

fun <T> RxHttp.toParser(parser: SimpleParser<T>) = Await(this, parser)
