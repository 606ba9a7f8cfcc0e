package app.core;

import java.util.List;

/** Told when the purchases that the purchase manager knows of change (LauncherTaskContinuation 1 tells its listeners, newest first). */
public interface PurchaseListener {
    void onPurchasesUpdated(List purchases);
}
