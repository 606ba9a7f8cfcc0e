/*
 * Pairs an index and a SuspendBlock with a key, and acts as the holder that creates or updates an
 * IndexedNode carrying that index and block.
 */
package app.core;

final class IndexedPair extends NodeHolder {
    public final int index;
    public final SuspendBlock block;
    public final Object key;

    public IndexedPair(int i, SuspendBlock suspendBlock, Object obj) {
        this.index = i;
        this.block = suspendBlock;
        this.key = obj;
    }

    /**
     * Each call returns a new IndexedNode; only index and block are set on it, and the key stays
     * on the pair.
     */
    @Override // app.core.NodeHolder
    public final AnimationEvaluator getNode() {
        IndexedNode indexedNode = new IndexedNode();
        indexedNode.index = this.index;
        indexedNode.block = this.block;
        return indexedNode;
    }

    /**
     * The node passed in must be an IndexedNode, otherwise the cast throws ClassCastException.
     */
    @Override // app.core.NodeHolder
    public final void setNode(AnimationEvaluator animationEvaluator) {
        IndexedNode indexedNode = (IndexedNode) animationEvaluator;
        indexedNode.index = this.index;
        indexedNode.block = this.block;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        IndexedPair indexedPair = (IndexedPair) other;
        // Equality compares index and key only, so two pairs that differ just in their block are
        // equal; key must be non-null here.
        return this.index == indexedPair.index && this.key.equals(indexedPair.key);
    }

    @Override
    public final int hashCode() {
        // The hash mixes the index and adds the key's hash, and like equals it ignores the block.
        int hashInt = HashCodes.combine(IntHashing.hashInt(this.index) * 31, 31, false);
        return this.key.hashCode() + hashInt;
    }
}
