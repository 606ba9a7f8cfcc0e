package app.core;

import coil3.size.Dimension;
import coil3.size.Scale;
import coil3.size.Size;

/** The size an image is decoded to (Coil computes it in a function Java can't call). */
public final class FutureAwaiter {
    private FutureAwaiter() {
    }

    /**
     * The target width and height packed into the high and low 32 bits: each side of target that is
     * a pixel count, else the source's side, and no larger than the same side of max.
     */
    public static long computeSize(int srcWidth, int srcHeight, Size target, Scale scale, Size max) {
        int width = side(target.getWidth(), srcWidth);
        int height = side(target.getHeight(), srcHeight);
        if (max.getWidth() instanceof Dimension.Pixels) {
            width = Math.min(width, ((Dimension.Pixels) max.getWidth()).getPx());
        }
        if (max.getHeight() instanceof Dimension.Pixels) {
            height = Math.min(height, ((Dimension.Pixels) max.getHeight()).getPx());
        }
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    private static int side(Dimension dimension, int source) {
        return dimension instanceof Dimension.Pixels ? ((Dimension.Pixels) dimension).getPx() : source;
    }
}
