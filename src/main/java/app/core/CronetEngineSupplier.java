/*
 * Builds a Cronet HTTP engine as a suspend-lambda body. invoke binds a fresh copy to the given
 * completion and runs invokeSuspend at once. invokeSuspend rethrows any failed prior result, then
 * builds the engine from the stored Android context and user agent.
 */
package app.core;

import org.chromium.net.CronetEngine;

public final class CronetEngineSupplier extends SuspendLambdaBase implements ContinuationInterface {
  public final EngineContext context;
  public final String userAgent;
  
  public CronetEngineSupplier(EngineContext context, String userAgent, Continuation2 completion) {
    super(2, completion);
    this.context = context;
    this.userAgent = userAgent;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    AppUtils.throwIfFailed($result);
    // Cache mode 1 (in-memory) with a 16,777,216-byte (16 MiB) limit, and Brotli decoding on.
    return (new CronetEngine.Builder(this.context.androidContext)).setUserAgent(userAgent).enableHttpCache(1, 16777216L).enableBrotli(true).build();
  }
  
  @Override
  public final Continuation2 create(Continuation2 completion, Object value) {
    return (Continuation2)(new CronetEngineSupplier(context, userAgent, completion));
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((CronetEngineSupplier)create((Continuation2)p2, p1)).invokeSuspend(UnitValue.INSTANCE);
  }
}
