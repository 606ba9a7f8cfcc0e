package dralalio.launcher.shortcut

import android.appwidget.AppWidgetManager
import android.content.pm.LauncherApps
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.core.PickedWidget
import app.core.ButtonType
import app.core.CoroutineLauncher
import app.core.DialogDispatcher
import app.core.ItemFilter
import app.core.LauncherSuspendLambda3
import app.core.WidgetCreator
import b.CaseLambda
import dralalio.launcher.widget.UserCanceledWidgetCreationException
import dralalio.launcher.widget.WidgetCreationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Asks whether to add the pin request's item to the home screen (CaseLambda 2's dialog with its preview); on okay a
 * shortcut is saved and placed (LauncherSuspendLambda3 1) and a widget is added (addWidget). The screen closes either
 * way, and at once when it was opened without a request that is still valid (the dialog reads the request's item).
 */
fun AddItemActivity.confirmPinRequest(): Job = lifecycleScope.launch {
    val request = pinItemRequest
    if (request?.isValid == true &&
        DialogDispatcher().showDialog(CaseLambda(2, this@confirmPinRequest)) == ButtonType.POSITIVE) {
        if (request.requestType == LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET) {
            addWidget(request)
        } else {
            coroutineScope { CoroutineLauncher.launch(this, null, 0, LauncherSuspendLambda3(this@confirmPinRequest, null, 1), 3) }
        }
    }
    finish()
}

/**
 * A widget's request: the widget creator (WidgetCreator.createWidget, which takes this screen) binds a widget of the
 * requested provider into the model's home stack, asking whether to stack or replace where the stack holds one, and
 * the request is accepted with the new widget's id. It is not configured here: a configuration screen's result would
 * come back to this screen, which nothing hands on. A cancel adds nothing; a failure is reported.
 */
private suspend fun AddItemActivity.addWidget(request: LauncherApps.PinItemRequest) {
    val widget = try {
        (itemPlacer.value as WidgetCreator).createWidget(PickedWidget(request.getAppWidgetProviderInfo(this)!!),
            (appModel.value as ItemFilter).activeStack, null, false, this)
    } catch (e: UserCanceledWidgetCreationException) {
        return
    } catch (e: WidgetCreationException) {
        crashReporter.value.report(e)
        return
    }
    request.accept(Bundle().apply { putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.appWidgetId) })
}
