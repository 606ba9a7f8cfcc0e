package app.core;

/** Called with each frame's FrameInfo. */
public interface FrameListener {

    void onFrame(FrameInfo frameInfo);
}
