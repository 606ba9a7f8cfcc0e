/*
 * Resume point for a suspended verification-code request. Each resume stores the result, sets the
 * label's sign bit and calls requestVerificationCode again with null and itself.
 */
package app.core;

public final class VerificationCodeContinuation extends ResolvableSource {
  public Object result;
  
  public int label;
  
  public final DialogHost job;
  
  public VerificationCodeContinuation(DialogHost job, ResolvableSource completion) {
    super(completion);
    this.job = job;
  }
  
  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return job.requestVerificationCode((String)null, this);
  }
}
