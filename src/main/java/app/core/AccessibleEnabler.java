/*
 * Switches off Java language access checks on whatever reflected field, method or constructor is
 * passed to enable.
 */
package app.core;

import java.lang.reflect.AccessibleObject;

public final class AccessibleEnabler extends BaseAccessor {
    @Override
    public void enable(AccessibleObject obj) {
        obj.setAccessible(true);
    }
}
