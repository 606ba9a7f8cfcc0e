package app.core

import android.app.Activity
import android.graphics.Rect

/** A layout's direction, and the part of an activity's window that the navigation bar leaves free. */
interface LayoutSource {
    val layoutDirection: Direction

    fun getNavigationFreeRect(activity: Activity): Rect
}
