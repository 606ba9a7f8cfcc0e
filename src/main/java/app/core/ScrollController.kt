package app.core

/** The scrolling of a list: what scrolls its content (HomeLaunchCoroutine body 12). */
class ScrollController(val scroller: ContentScroller)
