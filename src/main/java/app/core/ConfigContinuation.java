/*
 * Continuation for TimeoutRunner: invokeSuspend stores the resumed value in result and re-enters
 * runWithTimeout with timeout 0 and itself.
 */
package app.core;

public final class ConfigContinuation extends ResolvableSource {
  public int label;
  public final TimeoutRunner runner;
  public PendingItem pendingItem;
  public Object result;

  public ConfigContinuation(TimeoutRunner runner, ResolvableSource resolvableSource) {
    super(resolvableSource);
    this.runner = runner;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    int label = this.label;

    // Sign bit set, low bits kept: 2 becomes 0x80000002.
    this.label = label | Integer.MIN_VALUE;
    return runner.runWithTimeout(0L, this);
  }
}
