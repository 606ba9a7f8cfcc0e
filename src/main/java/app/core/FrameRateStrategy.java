package app.core;

/** How a FrameRateController chooses the frame rate that it asks for. */
public interface FrameRateStrategy {
}
