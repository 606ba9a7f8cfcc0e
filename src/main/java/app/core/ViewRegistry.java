package app.core;

import java.util.WeakHashMap;

/** The registry of views that callers read at start-up; one weak map under each name its callers use. */
public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap VIEW_MAP = viewMap;
    public static final WeakHashMap VIEWS = viewMap;

    private ViewRegistry() {
    }
}
