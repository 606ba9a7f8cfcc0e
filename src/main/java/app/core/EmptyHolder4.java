/*
 * Builds one shared EMPTY instance when the class loads, while the volatile instance field starts
 * as null.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class EmptyHolder4 {
    public static volatile EmptyHolder4 instance;
    public static final EmptyHolder4 EMPTY;

    static {
        EmptyHolder4 empty = new EmptyHolder4();
        Map map = Collections.EMPTY_MAP;
        EMPTY = empty;
    }
}
