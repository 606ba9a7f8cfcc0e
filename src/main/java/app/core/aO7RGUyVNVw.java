package app.core;

/** Argument checks. */
public final class aO7RGUyVNVw {
    private aO7RGUyVNVw() {
    }

    /** Throws IllegalArgumentException when the condition that a caller requires of its argument fails. */
    public static void Wf0IhPOT3vlq9Asmxqdgpt(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
