package app.core;

import java.lang.reflect.AccessibleObject;

/**
 * Makes reflected members accessible; the way it does so is up to the subclass.
 */
public abstract class BaseAccessor {
    public abstract void enable(AccessibleObject obj);
}
