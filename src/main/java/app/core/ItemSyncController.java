package app.core;

/** The controller whose sync step refreshes the item adapter (LauncherActionCoroutine2 1). */
public interface ItemSyncController {
}
