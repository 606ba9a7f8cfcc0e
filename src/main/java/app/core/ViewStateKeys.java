package app.core;

/** The keys under which a view-state node reads values of its place in the tree; STATE is its layout state. */
public final class ViewStateKeys {
    public static final ViewStateKeys STATE = new ViewStateKeys("state");

    public final String name;

    private ViewStateKeys(String name) {
        this.name = name;
    }
}
