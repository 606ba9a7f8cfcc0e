/*
 * Resumes PurchaseReportBuilder.isProLicenseActive: it stores the resumed result, sets the sign
 * bit of label and passes itself back as the continuation.
 */
package app.core;

public final class CoroutineContinuation3 extends Continuation {
   public final PurchaseReportBuilder owner;
   public Object result;
   public int label;

   public CoroutineContinuation3(PurchaseReportBuilder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.isProLicenseActive(this);
   }
}
