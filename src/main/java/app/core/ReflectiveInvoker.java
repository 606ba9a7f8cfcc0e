/*
 * Creates instances by calling a static reflective method with the requested type and
 * Object.class.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends ContextHelper {
    public final Method method;

    public ReflectiveInvoker(Method method) {
        super(18);
        this.method = method;
    }

    @Override
    public final Object instantiate(Class type) throws IllegalAccessException, InvocationTargetException {
        ContextHelper.checkInstantiable(type);
        // The null receiver needs a static method. An exception thrown inside it arrives wrapped
        // in an InvocationTargetException.
        return method.invoke(null, new Object[]{type, Object.class});
    }
}
