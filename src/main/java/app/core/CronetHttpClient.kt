package app.core

import org.chromium.net.CronetEngine
import org.chromium.net.UrlRequest
import java.util.concurrent.Executor

/** The HTTP client over a Cronet engine; its callbacks run on executor. */
class CronetHttpClient(val engine: CronetEngine, val executor: Executor) {
    fun newRequest(url: String, callback: UrlRequest.Callback): UrlRequest.Builder =
        engine.newUrlRequestBuilder(url, callback, executor)
}
