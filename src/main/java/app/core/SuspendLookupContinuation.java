/*
 * Continuation for a suspending call to IconPackResolver.resolve: invokeSuspend stores the resumed
 * value, sets label's sign bit, and re-enters resolve with itself as continuation.
 */
package app.core;

import dralalio.launcher.theming.sharing.SharedTheme;

public final class SuspendLookupContinuation extends ResolvableSource {
    public final IconPackResolver resolver;
    public Object result;
    public int label;
    public SharedTheme.IconPack.External iconPack;

    public SuspendLookupContinuation(IconPackResolver resolver, ResolvableSource completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps label's lower bits, e.g. 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        // The first argument is null here; this continuation is passed so resolve can resume
        // through it again.
        Object outcome = resolver.resolve(null, this);
        // a suspended call hands back the marker; a finished one is boxed
        if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ResultBox(outcome);
    }
}
