/*
 * Three-argument suspend lambda that, in every variant, checks its input and then sets the shared
 * ActiveFlag to active. invokeWith is the entry point. It ignores the view holder and view, builds
 * a fresh ReducerTask with the same flag and the given continuation, and calls its invoke
 * directly. The variant is carried over, except that any value outside 0 to 4 becomes 5. All
 * branches behave the same.
 */
package app.core;

import android.view.View;

import app.core.Iggxu3NMIiEWlZaeE;

public final class ReducerTask extends SuspendLambdaBase implements SuspendFunction3 {
    public final int variant;
    public final ActiveFlag flag;

    public ReducerTask(ActiveFlag activeFlag, Continuation2 continuation2, int i) {
        // The arity of 3 matches the three arguments that invokeWith takes.
        super(3, continuation2);
        this.variant = i;
        this.flag = activeFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ActiveFlag activeFlag = this.flag;
        // The same constant is passed into invoke and returned from every branch of both methods.
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        switch (i) {
            case 0:
                // The flag is set only after AppUtils.throwIfFailed returns normally; if it
                // throws, the flag keeps its previous value.
                AppUtils.throwIfFailed(obj);
                activeFlag.active = true;
                return unit;
            case 1:
                AppUtils.throwIfFailed(obj);
                activeFlag.active = true;
                return unit;
            case 2:
                AppUtils.throwIfFailed(obj);
                activeFlag.active = true;
                return unit;
            case 3:
                AppUtils.throwIfFailed(obj);
                activeFlag.active = true;
                return unit;
            case 4:
                AppUtils.throwIfFailed(obj);
                activeFlag.active = true;
                return unit;
            default:
                AppUtils.throwIfFailed(obj);
                activeFlag.active = true;
                return unit;
        }
    }

    @Override
    public final Object invokeWith(Object obj, Object obj2, Object obj3) {
        SmallImageViewHolder smallImageViewHolder = (SmallImageViewHolder) obj;
        View view = (View) obj2;
        Continuation2 continuation2 = (Continuation2) obj3;
        int i = this.variant;
        ActiveFlag activeFlag = this.flag;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        switch (i) {
            case 0:
                // The nested call runs synchronously and its return value is discarded.
                new ReducerTask(activeFlag, continuation2, 0).invoke(unit);
                return unit;
            case 1:
                new ReducerTask(activeFlag, continuation2, 1).invoke(unit);
                return unit;
            case 2:
                new ReducerTask(activeFlag, continuation2, 2).invoke(unit);
                return unit;
            case 3:
                new ReducerTask(activeFlag, continuation2, 3).invoke(unit);
                return unit;
            case 4:
                new ReducerTask(activeFlag, continuation2, 4).invoke(unit);
                return unit;
            default:
                new ReducerTask(activeFlag, continuation2, 5).invoke(unit);
                return unit;
        }
    }
}
