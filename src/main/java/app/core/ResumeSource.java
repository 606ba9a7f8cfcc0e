/*
 * Implements a resumable source that stores the value it is resumed with, sets the top bit of
 * label, and re-enters the owner's lookupTarget with itself.
 */
package app.core;

public final class ResumeSource extends ResolvableSource {
    public final AbstractComponentResolver owner;
    public Object value;
    public int label;

    public ResumeSource(AbstractComponentResolver owner, ResolvableSource source) {
        super(source);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object value) {
        this.value = value;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookupTarget(null, this);
    }
}
