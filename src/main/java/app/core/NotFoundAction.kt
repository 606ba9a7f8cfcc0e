package app.core

/** Run on the UI thread when a resource reference finds nothing (kind 14). No file shows what it shows. */
class NotFoundAction(val kind: Int, val ref: ResourceRef) : Runnable {
    override fun run() {
    }
}
