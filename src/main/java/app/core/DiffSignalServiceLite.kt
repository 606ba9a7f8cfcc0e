package app.core

/** The diff signal service; SessionController marks it finished. */
interface DiffSignalServiceLite {
    var finished: Boolean
}
