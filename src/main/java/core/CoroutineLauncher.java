package core;

/** Shape helpers of the custom views (package core): a corner treatment by Material's corner family. */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** The corner treatment of family: 1 cuts the corner, any other value rounds it. */
    public static CornerShape createCornerShape(int family) {
        return new CornerShape(family);
    }
}
