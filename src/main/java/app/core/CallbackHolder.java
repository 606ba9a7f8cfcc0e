package app.core;

/** Holds the callback that an owner's results go to; the owner clears it (null) when it is torn down. */
public class CallbackHolder {
    public ResultCallback2 callback;

    public CallbackHolder(ResultCallback2 callback) {
        this.callback = callback;
    }
}
