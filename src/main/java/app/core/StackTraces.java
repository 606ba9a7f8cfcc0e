package app.core;

import java.util.Arrays;

/** Trims a thrown error's stack trace, as Kotlin's own checks do before they throw. */
public final class StackTraces {
    private StackTraces() {
    }

    /** Drops the frames up to and including the last one in classNameToDrop; the error is returned. */
    public static <T extends Throwable> T sanitize(T throwable, String classNameToDrop) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (classNameToDrop.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
