package app.core

import android.view.View

/** What walkViewTree hands the views that it visits to: one view (walk), or the views of a subtree (walkAll). */
interface ViewWalker {
    suspend fun walk(view: View)

    suspend fun walkAll(views: Iterator<View>)
}
