package app.core;

/** Options of one backup encryption: which variant, and a flag kept for it. */
public final class CipherParams {
    public final int variant;
    public final boolean flag;

    public CipherParams(int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
    }

    public CipherParams(int variant) {
        this(variant, false);
    }
}
