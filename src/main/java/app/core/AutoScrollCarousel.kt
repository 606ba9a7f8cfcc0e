package app.core

import androidx.recyclerview.widget.RecyclerView

/** A carousel that moves on to the next page after [CarouselTimings.AUTO_SCROLL_DELAY] while idle (BackgroundTaskLambda 2). */
class AutoScrollCarousel(@JvmField val recyclerView: RecyclerView, @JvmField val pagePosition: PagePosition)
