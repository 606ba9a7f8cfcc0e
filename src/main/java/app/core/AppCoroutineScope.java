package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The application-wide coroutine scope that the container hands to controllers, adapters and
 * workers; they launch their coroutines in it and receive it as the receiver of their suspend
 * lambdas.
 */
public interface AppCoroutineScope extends CoroutineScope {
}
