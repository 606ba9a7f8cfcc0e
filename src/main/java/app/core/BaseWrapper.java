/*
 * Final wrapper that hands its configuration straight to AbstractWrapper and adds nothing of its
 * own.
 */
package app.core;

public final class BaseWrapper extends AbstractWrapper {
   public BaseWrapper(WrapperConfig config) {
      super(config);
   }
}
