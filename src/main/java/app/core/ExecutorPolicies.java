/*
 * Resolves ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once at class load so
 * callers can invoke it reflectively when present.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorPolicies {
    // Looked up reflectively; stays null when the method is not available.
    public static final Method removeOnCancelPolicyMethod;

    static {
        Method method;
        try {
            Class<?>[] parameterTypes = new Class[1];
            parameterTypes[0] = Boolean.TYPE;
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", parameterTypes);
        } catch (Throwable e) {
            method = null;
        }
        removeOnCancelPolicyMethod = method;
    }
}
