/*
 * Mutable AppEntry holder: getValue and setValue act on value, while initialValue is fixed at
 * construction and never read by this class.
 */
package app.core;

public final class ReferenceHolder implements EventSignal {
   public final AppEntry initialValue;
   public AppEntry value;

   public ReferenceHolder(AppEntry initialValue, AppEntry value) {
      this.initialValue = initialValue;
      this.value = value;
   }

   @Override
   public final AppEntry getValue() {
      return value;
   }

   @Override
   public final void setValue(final AppEntry value) {
      this.value = value;
   }
}
