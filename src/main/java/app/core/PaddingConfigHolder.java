package app.core;

/**
 * What a top padding value is handed to (PaddingUpdateContinuation 2): the launcher's layout (a FloatCallback),
 * which takes it with onValue.
 */
public final class PaddingConfigHolder {
    public final CallbackHolder callback;

    public PaddingConfigHolder(CallbackHolder callback) {
        this.callback = callback;
    }
}
