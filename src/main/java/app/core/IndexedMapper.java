/*
 * One-argument function whose behaviour depends on kind. Kinds 0 and 1 advance a ScrollAnimator at
 * the stored index by a long taken from the argument. Any other kind reads the value at that index
 * from an IndexedSource and stores it in the target SettingsHolder.
 */
package app.core;

		public final class IndexedMapper extends LambdaBase implements ActionFunction {
    public final int index;
    public final Object target;
    public final int kind;

    public IndexedMapper(Object obj, int i, int i2) {
        super(1);
        this.kind = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int i = this.kind;
        int i2 = this.index;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                long longValue = ((Number) obj).longValue();
                result = ScrollAnimator.advance((ScrollAnimator) obj2, i2, longValue);
                break;
            case 1:
                long longValue2 = ((Number) obj).longValue();
                result = ScrollAnimator.advance((ScrollAnimator) obj2, i2, longValue2);
                break;
            default:
                IndexedSource query = (IndexedSource) obj;
                // The assignment expression yields the stored value, and that value is also
                // returned.
                return ((SettingsHolder) obj2).current = query.valueAt(i2);
        }
        return result;
    }
}
