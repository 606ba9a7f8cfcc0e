package app.core;

/** A tile key of the app-icons sheet (IconSectionBuilder), one of its options as AnyconsVoting is. */
public final class EditIcons extends CoroutineLauncher {

    public static final EditIcons INSTANCE = new EditIcons();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof EditIcons);
    }

    @Override
    public final int hashCode() {
        return "EditIcons".hashCode();
    }

    @Override
    public final String toString() {
        return "EditIcons";
    }
}
