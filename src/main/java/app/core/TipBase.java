package app.core;

/** One tip, or a group of tips (TipComposite) that answers for its single item. */
public abstract class TipBase {

    public abstract String getLabel();

    public abstract int getCount();

    public abstract long getDuration();

    public abstract boolean isActive();
}
