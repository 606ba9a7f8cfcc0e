/*
 * Resumption step for MediaSectionHearingAids.ensureBluetoothPermission. invokeSuspend stores the
 * value it is given in result and calls that method again with false and this wrapper.
 */
package app.core;

public final class SuspendResultWrapper extends ResolvableSource {

    public final MediaSectionHearingAids owner;
    public Object result;
    public int state;

    public boolean started;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of state on each resumption, before re-entering.
        this.state |= Integer.MIN_VALUE;
        return owner.ensureBluetoothPermission(owner, false, this);
    }

    public SuspendResultWrapper(MediaSectionHearingAids mediaSectionHearingAids, ResolvableSource completion) {
        super(completion);
        this.owner = mediaSectionHearingAids;
    }
}
