package app.core;

/**
 * initialValue is fixed at construction. getValue and setValue touch only value.
 */
public final class ReferenceHolder implements EventSignal {
   public final BaseIconItem initialValue;
   public BaseIconItem value;

   public ReferenceHolder(BaseIconItem initialValue, BaseIconItem value) {
      this.initialValue = initialValue;
      this.value = value;
   }

   @Override
   public final BaseIconItem getValue() {
      return value;
   }

   @Override
   public final void setValue(final BaseIconItem value) {
      this.value = value;
   }
}
