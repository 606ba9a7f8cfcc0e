/*
 * Coil transition factory that crossfades loaded images over a fixed duration and falls back to no
 * transition for failed results and for memory-cache hits.
 */
package app.core;

import coil3.decode.DataSource;
import coil3.request.ImageResult;
import coil3.request.SuccessResult;
import coil3.transition.CrossfadeTransition;
import coil3.transition.NoneTransition;
import coil3.transition.Transition;
import coil3.transition.TransitionTarget;

public final class TimedFadeFactory implements Transition.Factory {
    public final int durationMillis;

    public TimedFadeFactory(int i) {
        this.durationMillis = i;
        // A duration of zero or less is rejected here, so create always passes a positive duration
        // to CrossfadeTransition.
        if (i <= 0) {
            Utils.illegalArgument("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final Transition create(TransitionTarget pair, ImageResult result) {
        // Failed loads and loads from the memory cache get no fade.
        if (!(result instanceof SuccessResult)) {
            return new NoneTransition(pair, result);
        }
        if (((SuccessResult) result).getDataSource() == DataSource.MEMORY_CACHE) {
            return new NoneTransition(pair, result);
        }
        // Only a successful load from outside the memory cache reaches this point.
        return new CrossfadeTransition(pair, result, this.durationMillis);
    }
}
