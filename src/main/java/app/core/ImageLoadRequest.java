package app.core;

/** A request for one image of a preview; a fixed painter answers every request with itself (DialogFlowLambda 7). */
public interface ImageLoadRequest {
}
