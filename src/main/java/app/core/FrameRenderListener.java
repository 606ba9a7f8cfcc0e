package app.core;

/** Told when a codec has rendered an output frame. */
public interface FrameRenderListener {

    void onFrameRendered(CodecApi codec, long presentationTimeUs, long nanoTime);
}
