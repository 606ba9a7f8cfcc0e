package app.core;

/** A tile key of the app-icons sheet (IconSectionBuilder), one of its options as AnyconsVoting is. */
public final class AnyconsHelp extends CoroutineLauncher {

    public static final AnyconsHelp INSTANCE = new AnyconsHelp();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AnyconsHelp);
    }

    @Override
    public final int hashCode() {
        return "AnyconsHelp".hashCode();
    }

    @Override
    public final String toString() {
        return "AnyconsHelp";
    }
}
