/*
 * Resumes BillingConnection.connectBilling: invokeSuspend records the result, sets label's sign
 * bit, then calls the static connectBilling with the connector and this object, returning its
 * value unwrapped.
 */
package app.core;

public final class CollectContinuation3 extends Continuation {
   public Object result;
   public int label;
   public final BillingConnection connector;

   public CollectContinuation3(BillingConnection connector, Continuation completion) {
      super(completion);
      this.connector = connector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return BillingConnection.connectBilling(this.connector, this);
   }
}
