/*
 * Continuation that resumes LoadingAnimationView.fadeOutSuspend, keeping the resumed value in
 * result and the resume point in label.
 */
package app.core;

import dralalio.launcher.ui.LoadingAnimationView;

public final class LoadingAnimationContinuation extends ResolvableSource {

    public Object result;

    public int label;

    public final LoadingAnimationView this$0;

    public LoadingAnimationContinuation(LoadingAnimationView loadingAnimationView, ResolvableSource completion) {
        super(completion);
        this.this$0 = loadingAnimationView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption before it is handed back to fadeOutSuspend.
        this.label |= 0x80000000;
        return this.this$0.fadeOutSuspend(this);
    }
}
