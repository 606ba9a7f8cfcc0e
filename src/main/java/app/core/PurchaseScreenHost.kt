/*
 * Base for one page of the purchase screen: building it inflates layoutRes, adds the view to the
 * activity's page container and gives the page a scope under the activity's. onCreate may run
 * once; it sets created, passes the root view to CoordinateUtil, then calls awaitCreate, which by
 * default just calls runStep.
 */
package app.core

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import dralalio.launcher.purchase.ui.PurchaseProActivity

abstract class PurchaseScreenHost(
    val activity: PurchaseProActivity,
    layoutRes: Int,
) {
    val contextActivity = activity
    // The page's own scope, a child of the activity's: the page cancels it when it leaves.
    val scope = ActivityScopes.of(activity).let { CoroutineScope(it.coroutineContext + Job(it.coroutineContext[Job])) }
    val container: ViewGroup = activity.pageContainer
    /**
     * attachToRoot is false, so the view is added to the container by hand.
     */
    val rootView: ViewGroup = (activity.layoutInflater.inflate(layoutRes, container, false) as ViewGroup)
        .also { container.addView(it) }
    var created = false

    abstract suspend fun runStep()

    abstract suspend fun prepare()

    open fun onPageChanged(pageIndex: Int) {}

    open fun onStart() {}

    open fun onStop() {}

    suspend fun onCreate() {
        if (created) {
            error("OnCreate can only be called once per instance")
        }
        // Set before attaching, so a second call throws even if the first one failed.
        created = true
        CoordinateUtil.attachContent(rootView)
        awaitCreate()
    }

    open suspend fun awaitCreate() {
        runStep()
    }
}
