package app.core;

import kotlin.coroutines.Continuation;

/**
 * A suspended caller waiting to be resumed once (a Callback4: kotlinx.coroutines'
 * CancellableContinuationImpl); the container also hands out AnalyticsConsentManager under this type.
 */
public class SuspendHandle extends Callback4 {
    public SuspendHandle(int resumeMode, Continuation<Object> delegate) {
        super(resumeMode, delegate);
    }
}
