/*
 * Provides a constant default kind of zero, assigned during static class initialization.
 */
package app.core;

public abstract class KindDefaults {

    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
