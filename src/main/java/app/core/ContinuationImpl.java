/*
 * Continuation state for LicenseChecker.isExternalPurchaseAllowed. On resumption it stores the
 * result and re-enters that method with itself.
 */
package app.core;

public final class ContinuationImpl extends ResolvableSource {
    public int label;
    public final LicenseChecker owner;
    public Object result;

    public ContinuationImpl(LicenseChecker licenseChecker, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.owner = licenseChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call for the re-entered method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isExternalPurchaseAllowed(this);
    }
}
