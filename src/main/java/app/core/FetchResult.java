package app.core;

/** How an app's icon pack style fetch ended (StateDispatchAction's default case): FetchSuccess, or a failure. */
public abstract class FetchResult {
}
