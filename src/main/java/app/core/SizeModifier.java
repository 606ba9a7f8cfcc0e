/*
 * Immutable size constraint that creates and updates a SizeNode. It carries minimum and maximum
 * width and height plus an enforceIncoming flag. getNode builds a fresh node, and setNode copies
 * the same five fields onto an existing one, so the two must stay in step when fields change.
 * equals compares the four floats with FloatEquality.equal and then the flag.
 */
package app.core;

final class SizeModifier extends NodeHolder
    {
        public final boolean enforceIncoming;
        public final float maxHeight;
        public final float maxWidth;
        public final float minHeight;
        public final float minWidth;

        public SizeModifier(float minWidth, float minHeight, float maxWidth, float maxHeight)
        {
            this.minWidth = minWidth;
            this.minHeight = minHeight;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            // Both constructors end here, so enforceIncoming is always true.
            enforceIncoming = true;
        }

        /**
         * Each mask bit replaces one value with NaN: 1 for minWidth, 2 for minHeight, 4 for
         * maxWidth and 8 for maxHeight. Unmasked widths are a fixed 300, not taken from arguments,
         * so mask 5 gives NaN widths with the given heights.
         */
        public SizeModifier(float minHeight, float maxHeight, int defaultsMask)
        {
            this((defaultsMask & 1) != 0 ? Float.NaN : 300f, (defaultsMask & 2) != 0 ? Float.NaN : minHeight, (defaultsMask & 4) != 0 ? Float.NaN : 300f, (defaultsMask & 8) == 0 ? maxHeight : Float.NaN);
        }

        @Override
        public final AnimationEvaluator getNode()
        {
            var size = new SizeNode();
            size.minWidth = minWidth;
            size.minHeight = minHeight;
            size.maxWidth = maxWidth;
            size.maxHeight = maxHeight;
            size.enforceIncoming = enforceIncoming;
            return size;
        }

        @Override
        public final void setNode(AnimationEvaluator node)
        {
            // Throws ClassCastException if the node is not a SizeNode.
            var size = (SizeNode) node;
            size.minWidth = minWidth;
            size.minHeight = minHeight;
            size.maxWidth = maxWidth;
            size.maxHeight = maxHeight;
            size.enforceIncoming = enforceIncoming;
        }

        @Override
        public final boolean equals(Object other)
        {
            if(this == other)
            {
                return true;
            }

            if(other instanceof SizeModifier)
            {
                var m = (SizeModifier) other;
                if(FloatEquality.equal(minWidth, m.minWidth) && FloatEquality.equal(minHeight, m.minHeight) && FloatEquality.equal(maxWidth, m.maxWidth) && FloatEquality.equal(maxHeight, m.maxHeight))
                {
                    return enforceIncoming == m.enforceIncoming;
                }
            }

            return false;
        }

        @Override
        public final int hashCode()
        {
            // Folds the four floats through Strings.combineHash with factor 31, starting from
            // minWidth, then adds the flag's hash.
            return (Boolean.hashCode(enforceIncoming) + Strings.combineHash(maxHeight,
                    Strings.combineHash(maxWidth,
                            Strings.combineHash(minHeight,
                                    (Float.hashCode(minWidth) * 31),
                                    31),
                            31),
                    31));
        }
    }
