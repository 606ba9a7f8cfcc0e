package core;

import java.util.List;

/** The shared empty list under the name the clock views use. */
public final class EmptyListHolder {
    public static final List INSTANCE = app.core.EmptyList.INSTANCE;

    private EmptyListHolder() {
    }
}
