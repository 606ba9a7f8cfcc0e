/*
 * Binds a level and two flags to a ServiceSettings target once, so callers can log with only a
 * message. Each method forwards to write and passes null for any unused argument slots, up to
 * three.
 */
package app.core;

public final class TaggedLogger {
    /**
     * Typed as Object but cast to ServiceSettings on every call.
     */
    public Object target;
    public int level;
    public boolean attachStack;
    public boolean enabled;

    public TaggedLogger(ServiceSettings target, int level, boolean attachStack, boolean enabled) {
        this.target = target;
        this.level = level;
        this.attachStack = attachStack;
        this.enabled = enabled;
    }

    public void log(String message) {
        ((ServiceSettings) this.target).write(this.level, this.attachStack, this.enabled, message, null, null, null);
    }

    public void logWithArgs(String message, Object arg1, Object arg2) {
        ((ServiceSettings) this.target).write(this.level, this.attachStack, this.enabled, message, arg1, arg2, null);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        ((ServiceSettings) this.target).write(this.level, this.attachStack, this.enabled, message, arg1, arg2, arg3);
    }

    public void logWithArg(String message, Object arg1) {
        ((ServiceSettings) this.target).write(this.level, this.attachStack, this.enabled, message, arg1, null, null);
    }

    /**
     * Leaves target null; it must be set before any log method is called.
     */
    public TaggedLogger() {}

    /** logWithArgs under the name that the trigger registration's failure report gives it. */
    public void error(String message, Object arg1, Object arg2) {
        logWithArgs(message, arg1, arg2);
    }

    /** logWithThreeArgs under the name that the trigger registration's retry report gives it. */
    public void info(String message, Object arg1, Object arg2, Object arg3) {
        logWithThreeArgs(message, arg1, arg2, arg3);
    }
}
