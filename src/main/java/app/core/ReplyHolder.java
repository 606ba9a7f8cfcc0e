package app.core;

import android.os.Binder;

/** The binder that a remote service answers one request through (a new one for each ConfigHolder refresh). */
public final class ReplyHolder extends Binder {
}
