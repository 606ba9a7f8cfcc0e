package app.core;

/** Null-safe equality under an unrenamed name. */
public final class Fmbg3NEaAQbhYqAFxdvey {

    private Fmbg3NEaAQbhYqAFxdvey() {
    }

    public static boolean UJxApQhGTDhAVccm1OJKOzksr736(Object first, Object second) {
        return EqualityUtils.areEqual(first, second);
    }
}
