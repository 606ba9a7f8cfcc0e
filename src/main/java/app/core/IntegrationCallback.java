/*
 * Serves two separate callbacks, depending on which constructor built it. target and arg hold
 * either a Context and an Intent for resolve, or an ImportController and a WeakReference for
 * onComplete. Calling the method that does not match the constructor fails at its casts.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

import ninja.sesame.lib.bridge.v1.IntegrationOnComplete;

public final class IntegrationCallback implements SupportCallback, IntegrationOnComplete {
    public final Object arg;
    public final boolean connected;
    public final Object target;

    public IntegrationCallback(boolean connected, ImportController importController, WeakReference callbackReference) {
        this.connected = connected;
        this.target = importController;
        this.arg = callbackReference;
    }

    public IntegrationCallback(Context context, Intent intent, boolean connected) {
        this.target = context;
        this.arg = intent;
        this.connected = connected;
    }

    @Override
    public Object resolve(LoadListener listener) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.arg;
        // Only a listener value of 402 starts a connect through ClientRegistry. Any other value
        // returns the same listener unchanged.
        if (((Integer) listener.getValue()).intValue() != 402) {
            return listener;
        }
        return ClientRegistry.connect(context, intent, this.connected).then(new SpecFlags(1), new Logger3(25));
    }

    @Override
    public void onComplete(boolean success) {
        ImportController importController = (ImportController) this.target;
        WeakReference callbackReference = (WeakReference) this.arg;
        // A failed completion does nothing. On success the controller is always finished, but the
        // enabled preference and the imported flag are set only when connected is true.
        if (!success) {
            return;
        }
        if (this.connected) {
            PreferenceProperty enabledPreference = ((ReporterSettings) importController.reporter).enabledPreference;
            enabledPreference.set(Boolean.TRUE);
            importController.setImported(true);
        }
        importController.finish();
        // The callback is held weakly and may already be gone. In that case only the data source
        // is notified.
        ResultCallback callback = (ResultCallback) callbackReference.get();
        if (callback != null) {
            callback.onRegisterError(importController.details());
            callback.reset();
        }
        importController.bubbleDataSource.awaitDelay(importController.details());
    }
}
