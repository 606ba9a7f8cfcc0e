package app.core

import org.chromium.net.CronetEngine

/** The block that builds the Cronet engine with the app's user agent, on the default dispatcher. */
class BuildCronetEngineTask(private val holder: NetworkClientHolder, private val userAgent: String, completion: Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        CronetEngine.Builder(holder.context).setUserAgent(userAgent).enableHttp2(true).enableQuic(true).build()
}
