package app.core;

/** The key of one extra of a tree node (TreeNode2.extras), known by its name. */
public final class ExtraKey {
    public final String name;

    public ExtraKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ExtraKey: " + name;
    }
}
