/*
 * Runs a font-settings step tied to one presenter: kind 0 always launches a view runnable of kind
 * 0 on the presenter's scope, while any other kind launches kind 1 only when the view's current
 * font type is not 3. executeWith is the three-argument entry point; it builds a fresh task for
 * the given continuation and runs execute on it at once.
 */
package app.core;

import android.view.View;

import dralalio.launcher.text.AppSettings;
import dralalio.launcher.text.FontLoader;

public final class EnqueueTask extends SuspendLambdaBase implements SuspendFunction3 {
    public final int kind;
    public final AppSettings presenter;

    public EnqueueTask(AppSettings customFontPresenter, Continuation2 continuation2, int i) {
        super(3, continuation2);
        this.kind = i;
        this.presenter = customFontPresenter;
    }

    /**
     * The new task takes the third argument as its continuation and keeps this task's kind and
     * presenter; the result is always Unit.
     */
    @Override
    public final Object executeWith(Object obj, Object obj1, Object obj2) {
        AnimationContext animationContext;
        View view2;
        Continuation2 continuation2;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AppSettings customFontPresenter = this.presenter;
        switch (i) {
            case 0: {
                animationContext = (AnimationContext) obj;
                view2 = (View) obj1;
                continuation2 = (Continuation2) obj2;
                EnqueueTask task = new EnqueueTask(customFontPresenter, continuation2, 0);
                task.execute(unit);
                return unit;
            }
            default: {
                animationContext = (AnimationContext) obj;
                view2 = (View) obj1;
                continuation2 = (Continuation2) obj2;
                EnqueueTask task = new EnqueueTask(customFontPresenter, continuation2, 1);
                task.execute(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object execute(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AppSettings customFontPresenter = this.presenter;
        switch (i) {
            case 0:
                // The incoming result goes through throwIfFailed before anything is launched.
                AppUtils.throwIfFailed(obj);
                CoroutineLauncher.launch(customFontPresenter.scope, null, 0, new ViewRunnable(customFontPresenter, null, 0), 3);
                return unit;
            default:
                AppUtils.throwIfFailed(obj);
                if (((FontLoader) customFontPresenter.view).currentFontType() != 3) {
                    CoroutineLauncher.launch(customFontPresenter.scope, null, 0, new ViewRunnable(customFontPresenter, null, 1), 3);
                }
                return unit;
        }
    }
}
