package app.core;

/** A tile key of the app-icons sheet (IconSectionBuilder), one of its options as AnyconsVoting is. */
public final class IconAssistant extends CoroutineLauncher {

    public static final IconAssistant INSTANCE = new IconAssistant();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof IconAssistant);
    }

    @Override
    public final int hashCode() {
        return "IconAssistant".hashCode();
    }

    @Override
    public final String toString() {
        return "IconAssistant";
    }
}
