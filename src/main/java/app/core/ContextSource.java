package app.core;

import kotlin.coroutines.ContinuationInterceptor;

/** The dispatcher that a database transaction's work runs on (ContextElement's context): a continuation interceptor. */
public interface ContextSource extends ContinuationInterceptor {
}
