package app.core;

/** The key of one flag of a tree node (TreeState.flags), known by its name. */
public final class FlagKey {
    public final String name;

    public FlagKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "FlagKey: " + name;
    }
}
