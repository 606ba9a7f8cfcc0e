package app.core;

/**
 * Parameters given by a bit mask and two switches.
 */
public abstract class ParamsBase {
    public final int mask;
    public final boolean enabled;
    public final boolean flag;

    public ParamsBase(int mask, boolean enabled, boolean flag) {
        this.mask = mask;
        this.enabled = enabled;
        this.flag = flag;
    }
}
