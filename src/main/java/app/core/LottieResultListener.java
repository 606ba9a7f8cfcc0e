/*
 * Hands a Lottie load result back to a LottieAnimationView that it holds only weakly, so the
 * listener does not keep the view reachable. The type given at construction picks the branch in
 * onResult: 0 treats the result as a failure Throwable, and any other value treats it as a loaded
 * LottieComposition. If the view has already been collected, the result is dropped.
 */
package app.core;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import com.airbnb.lottie.LottieComposition;

public final class LottieResultListener implements LottieListener {
    public final int type;
    public final WeakReference viewRef;

    public LottieResultListener(LottieAnimationView lottieAnimationView, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.viewRef = new WeakReference(lottieAnimationView);
                return;
            default:
                this.viewRef = new WeakReference(lottieAnimationView);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.type;
        Reference reference = this.viewRef;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) reference.get();
                if (lottieAnimationView != null) {
                    // A nonzero value here is used as an image resource id, which is shown before
                    // the failure is passed on.
                    int i2 = lottieAnimationView.FhsLbqcMKkE;
                    if (i2 != 0) {
                        lottieAnimationView.setImageResource(i2);
                    }
                    LottieListener failureListener = lottieAnimationView.syOcoCEpmAcya5ESE;
                    // When the view has no failure listener of its own, the class-wide static
                    // listener receives the error instead.
                    if (failureListener == null) {
                        failureListener = LottieAnimationView.sgfD6XG4Bd1WK1qV8O5X;
                    }
                    failureListener.onResult(th);
                    return;
                }
                return;
            // Every type other than 0 lands here, and the composition is set on the view only if
            // the view still exists.
            default:
                LottieComposition animationComposition = (LottieComposition) obj;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) reference.get();
                if (lottieAnimationView2 != null) {
                    lottieAnimationView2.setComposition(animationComposition);
                    return;
                }
                return;
        }
    }
}
