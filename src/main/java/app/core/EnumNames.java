package app.core;

/** The names that function objects print themselves under. */
public final class EnumNames {
    private EnumNames() {
    }

    /** A function object's name: its class, with the number of parameters it takes, e.g. "app.core.SimpleAction(0)". */
    public static String nameOf(Ordinal function) {
        return function.getClass().getName() + "(" + function.getOrdinal() + ")";
    }
}
