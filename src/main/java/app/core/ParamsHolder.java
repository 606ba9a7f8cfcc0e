/*
 * Passes the mask and both flags straight to ParamsBase.
 */
package app.core;

public final class ParamsHolder extends ParamsBase {
   public ParamsHolder(int mask, boolean enabled, boolean flag) {
      super(mask, enabled, flag);
   }
}
