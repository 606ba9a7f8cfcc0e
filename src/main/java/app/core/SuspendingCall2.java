/*
 * Continuation for EmailVerifier.handleEmailChange: resume stores the result, sets the sign bit of
 * state, then re-enters handleEmailChange with null and this object.
 */
package app.core;

public final class SuspendingCall2 extends ResolvableSource {
  public int state;
  public Object result;
  public String tagName;
  public VerificationError error;
  public final EmailVerifier owner;
  
  public SuspendingCall2(EmailVerifier owner, ResolvableSource completion) {
    super(completion);
    this.owner = owner;
  }
  
  @Override
  public final Object resume(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return this.owner.handleEmailChange(null, this);
  }
}
