package app.core;

/** The saved-state provider of a ViewModelHolder built from a map of values: its kind and the holder it saves. */
public final class InstallManager2 {
    public final int kind;
    public final Object owner;

    public InstallManager2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
