package app.core;

/** The owner that FlowCollectContinuation keeps across its suspensions; no file shows a member. */
public final class FlowOwner {
}
