package app.core;

/** What a request for the in-app review flow yields: the flow to launch. */
public abstract class RateResult {
}
