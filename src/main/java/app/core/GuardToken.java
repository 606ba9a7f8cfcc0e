package app.core;

/** A marker value that a reader made with its kind and flag; it stands for no key. */
public final class GuardToken {

    public final int kind;
    public final boolean flag;

    public GuardToken(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
