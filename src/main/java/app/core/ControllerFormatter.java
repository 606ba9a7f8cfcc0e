package app.core;

import android.media.session.MediaController;

import kotlin.jvm.functions.Function1;

/** Names a media controller in MediaSessionTracker's description: the package of the session's app. */
public final class ControllerFormatter implements Function1<Object, Object> {
    public static final ControllerFormatter INSTANCE = new ControllerFormatter();

    private ControllerFormatter() {
    }

    @Override
    public Object invoke(Object controller) {
        return ((MediaController) controller).getPackageName();
    }
}
