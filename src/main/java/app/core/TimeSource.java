/*
 * Declares a player clock type whose DEFAULT instance passes each call it overrides straight to
 * the media library's Clock.DEFAULT, adding no state or logic of its own.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;

/** The clock a player reads time from (the media library's Clock); DEFAULT is the system clock. */
public interface TimeSource extends Clock {
    /**
     * Because nothing is cached or offset, a player given this instance reads exactly the times it
     * would read from the library's default clock.
     */
    TimeSource DEFAULT = new TimeSource() {
        @Override
        public long currentTimeMillis() {
            return Clock.DEFAULT.currentTimeMillis();
        }

        @Override
        public long elapsedRealtime() {
            return Clock.DEFAULT.elapsedRealtime();
        }

        @Override
        public long uptimeMillis() {
            return Clock.DEFAULT.uptimeMillis();
        }

        @Override
        public long nanoTime() {
            return Clock.DEFAULT.nanoTime();
        }

        // The handler comes from Clock.DEFAULT, so messages posted through it run on the given
        // looper.
        @Override
        public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
            return Clock.DEFAULT.createHandler(looper, callback);
        }

        @Override
        public void onThreadBlocked() {
            Clock.DEFAULT.onThreadBlocked();
        }
    };
}
