/*
 * Runs an ActionHandler block, either only when a ContextElement is in the coroutine context or,
 * from an ActionScope, without that check.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ContextLambda(block: ActionHandler): Any? {
  val adapterElement = coroutineContext[ContextElement.KEY]
  // Any non-null element allows the block to run; if it is absent, error throws an
  // IllegalStateException.
  return if (adapterElement != null)
    block()
  else
    error("Expected a TransactionElement in the CoroutineContext but none was found.")
}

// Runs the handler without checking the context.
suspend fun ActionScope.ScopeLambda(block: ActionHandler): Any? = block()
