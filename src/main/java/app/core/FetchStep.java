/*
 * Suspend lambda over a version, a state holder and an int state: invoke captures them in a fresh
 * instance and resumes it at once with UnitValue.INSTANCE. resume passes the outcome to
 * AppUtils.throwIfFailed, then wraps the three values in a ViewEffect.
 */
package app.core;

public final class FetchStep extends SuspendLambdaBase implements QuadFunction {
  public int state;
  public Integer version;
  public StateHolder holder;

  public FetchStep(int arity, Continuation2 completion) {
    super(arity, completion);
  }

  @Override public final Object resume(Object outcome) {
    final Integer version = this.version;
    final StateHolder holder = this.holder;
    final int state = this.state;
    AppUtils.throwIfFailed(outcome);
    return new ViewEffect(version, holder, state);
  }

  @Override public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
    final Integer version = (Integer) p1;
    final StateHolder holder = (StateHolder) p2;
    final int state = ((Number) p3).intValue();
    final Continuation2 completion = (Continuation2) p4;
    // A new instance per call keeps captured values from leaking between invocations.
    final FetchStep instance = new FetchStep(4, completion);
    instance.version = version;
    instance.holder = holder;
    instance.state = state;
    return instance.resume(UnitValue.INSTANCE);
  }
}
