package app.core;

import java.util.HashMap;

/** The font cache's results that are kept for good (DialogAction looks in it after LruStore). */
public final class PermanentStore extends HashMap<Object, Object> {
}
