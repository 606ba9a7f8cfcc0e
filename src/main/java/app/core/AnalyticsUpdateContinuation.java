/*
 * Holds the paused state of updateAnalyticsAsync on the consent manager, and resumes that method
 * with itself once the awaited result arrives.
 */
package app.core;

public final class AnalyticsUpdateContinuation extends ResolvableSource {
    public int label;
    public Object result;
    public boolean flag;
    public ChildJob completion;
    public int state;
    public final AnalyticsConsentManager owner;

    public AnalyticsUpdateContinuation(AnalyticsConsentManager analyticsConsent2, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.owner = analyticsConsent2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set while its low bits are kept, and only then is the owner
        // method re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAnalyticsAsync(false, this);
    }
}
