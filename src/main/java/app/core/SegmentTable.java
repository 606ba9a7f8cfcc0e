package app.core;

import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.RangedUri;

/**
 * The segments of a media representation (ObjectHolder kind 9 is a single one): media3's
 * DashSegmentIndex under the names that ObjectHolder writes; each of media3's methods hands on to
 * the one here.
 */
public interface SegmentTable extends DashSegmentIndex {
    /** getSegmentNum: the segment that holds timeUs. */
    long getOffset(long timeUs, long periodDurationUs);

    long getTimeUs(long segmentNum);

    /** getDurationUs: a segment's duration. */
    long clampTo(long segmentNum, long periodDurationUs);

    /** getSegmentUrl: where a segment is. */
    FrameRef getFrame(long segmentNum);

    /** getFirstSegmentNum. */
    long getPosition();

    /** getFirstAvailableSegmentNum. */
    long getDelay(long periodDurationUs, long nowUnixTimeUs);

    /** getSegmentCount. */
    long getScale(long periodDurationUs);

    /** getAvailableSegmentCount. */
    long computeStep(long periodDurationUs, long nowUnixTimeUs);

    /** getNextSegmentAvailableTimeUs. */
    long getDefaultDuration(long periodDurationUs, long nowUnixTimeUs);

    /** isExplicit: whether the segments are listed one by one. */
    boolean isReady();

    @Override
    default long getSegmentNum(long timeUs, long periodDurationUs) {
        return getOffset(timeUs, periodDurationUs);
    }

    @Override
    default long getDurationUs(long segmentNum, long periodDurationUs) {
        return clampTo(segmentNum, periodDurationUs);
    }

    @Override
    default RangedUri getSegmentUrl(long segmentNum) {
        FrameRef frame = getFrame(segmentNum);
        return frame == null ? null : frame.toRangedUri();
    }

    @Override
    default long getFirstSegmentNum() {
        return getPosition();
    }

    @Override
    default long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return getDelay(periodDurationUs, nowUnixTimeUs);
    }

    @Override
    default long getSegmentCount(long periodDurationUs) {
        return getScale(periodDurationUs);
    }

    @Override
    default long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return computeStep(periodDurationUs, nowUnixTimeUs);
    }

    @Override
    default long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
        return getDefaultDuration(periodDurationUs, nowUnixTimeUs);
    }

    @Override
    default boolean isExplicit() {
        return isReady();
    }
}
