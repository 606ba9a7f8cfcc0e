/*
 * Picks a frame rate for an Android Surface from measured frame timings and hands it to
 * SurfaceFrameRateApi30.setFrameRate, but only on API 30 and above and only while surface is set.
 * updateFrameRate turns frameState.currentStats into a rate, or falls back to the measuredRate
 * field. It stores that rate only when it differs enough from the last one. applyFrameRate then
 * scales the stored rate and skips the call if nothing changed, while clearFrameRate sends 0.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

public final class FrameRateController {

    public final Context context;

    public Surface surface;
    public long lastFrameTimeNanos;

    public final FrameState frameState;

    public FrameRateStrategy strategy;
    // Integer.MIN_VALUE turns frame rate changes off
    public int surfaceError = 0;

    public float measuredRate = -1f;
    public float lastComputedRate;
    /**
     * Value last passed to setFrameRate. Each new target is compared against it so that repeated
     * calls with an unchanged rate are skipped.
     */
    public float appliedFrameRate;
    public float scale = 1f;
    public boolean frameRateEnabled;

    public long lastIntervalNanos;
    public long lastSetTimeNanos;
    public long minIntervalNanos;

    public long frameCounter;
    public long accumulatedNanos;
    public long frameIndex;
    public long lastFrameIndex;
    public long lastVsyncNanos;

    public FrameRateController(Context context) {
        this.context = context;
        FrameState state = new FrameState();
        state.currentStats = new FrameStats();
        state.candidateStats = new FrameStats();
        state.lastTimestampNs = -9223372036854775807L;
        this.frameState = state;
    }

    public final void clearFrameRate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
        if (surface == null || surfaceError == Integer.MIN_VALUE || appliedFrameRate == 0f) return;
        
        if (!surface.isValid()) return;
        
        appliedFrameRate = 0f;
        SurfaceFrameRateApi30.setFrameRate(surface, 0f);
    }

    public final void updateFrameRate() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
        if (surface == null) return;

        FrameState state = this.frameState;
        float measuredRate;
        if (state.currentStats.isSynced()) {
            float fps;
            if (state.currentStats.isSynced()) {
                FrameStats stats = state.currentStats;
                long count = stats.frameCount;
                long averageDt = count != 0 ? stats.durationSumNs / count : 0;
                // Inverts the average frame time: 1,000,000,000 ns over 60 frames averages
                // 16,666,666 ns, which gives about 60.0 fps.
                fps = (float) (1E09 / averageDt);
            } else {
                fps = -1f;
            }
            measuredRate = fps;
        } else {
            measuredRate = this.measuredRate;
        }

        if (measuredRate == lastComputedRate) return;

        if (lastComputedRate != -1f && measuredRate != -1f) {
            // Use a finer threshold once the measured frames span at least five seconds
            float threshold = state.currentStats.isSynced()
                    && (state.currentStats.isSynced() ? state.currentStats.durationSumNs : -9223372036854775807L)
                    >= 5000000000L
                ? 0.1f
                : 1.0f;
            // For example, a move from 60 to 60.5 is ignored before five seconds because 0.5 is
            // under 1.0, but it is applied afterwards because 0.5 is at least 0.1.
            if (!(Math.abs(measuredRate - lastComputedRate) >= threshold)) return;
        } else if (measuredRate == -1f && state.unmatchedFrameCount < 30) {
            return;
        }
        
        lastComputedRate = measuredRate;
        applyFrameRate(false);
    }

    public final void resetState() {
        frameCounter = 0L;
        accumulatedNanos = 0L;
        frameIndex = 0L;
        lastFrameIndex = -1L;
        lastVsyncNanos = -1L;
    }

    public final void applyFrameRate(boolean force) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
        if (surface == null || surfaceError == Integer.MIN_VALUE) return;

        float desiredRate;
        if (frameRateEnabled && lastComputedRate != -1.0f) {
            // With scale 0.5, a computed 60 fps requests 30 fps, and a disabled or unknown rate
            // requests 0.
            desiredRate = lastComputedRate * scale;
        } else {
            desiredRate = 0f;
        }

        if (!(force || appliedFrameRate != desiredRate)) return;

        if (!surface.isValid()) return;
                
        appliedFrameRate = desiredRate;
        SurfaceFrameRateApi30.setFrameRate(surface, desiredRate);
    }
}
