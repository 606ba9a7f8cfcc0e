package app.core;

/** Holds the callback that an owner's results go to; the owner clears it (null) when it is torn down. */
public class CallbackHolder {
    public ResultCallback2 callback;
    /** The space, in px, that the list of a screen under this holder keeps at its top (AppDrawerScreen's spacer). */
    public int margin;

    public CallbackHolder(ResultCallback2 callback) {
        this.callback = callback;
    }
}
