package app.core;

/** The owner that FlowContinuation3 keeps across its suspensions; no file shows a member. */
public final class FlowOwner {
}
