/*
 * Continuation that, when resumed, stores the outcome, sets the top bit of flags, and re-enters
 * owner.call with itself as the only non-null argument.
 */
package app.core;

public final class DeferredCall extends ResolvableSource {

  public Object value;
  public int flags;
  public String savedText;
  public SavedItem savedItem;
  public final CallTarget owner;

  public DeferredCall(final CallTarget owner, final ContinuationFrame completion) {
    super(completion);
    this.owner = owner;
  }

  @Override public final Object resume(final Object outcome) {
    this.value = outcome;
    this.flags |= Integer.MIN_VALUE;
    return this.owner.call(null, null, this);
  }
}
