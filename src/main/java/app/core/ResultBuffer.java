package app.core;

/** Held by ActivityResultDispatcher; the ObserverHost that DefinitionFactory's SubscriptionHub watches. */
public final class ResultBuffer extends ObserverHost {
}
