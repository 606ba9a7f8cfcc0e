/*
 * Exposes a wrapped Key's node through NodeHolder; equality is identity only, and the hash comes
 * from the key's node.
 */
package app.core;

public final class KeyNodeHolder extends NodeHolder {

    public final Key key;

    public KeyNodeHolder(Key key) {
        this.key = key;
    }

    @Override
    public final AnimationEvaluator getNode() {
        return key.node;
    }

    @Override
    public final void setNode(AnimationEvaluator animationEvaluator) {
        AnimationNode animationNode = (AnimationNode) animationEvaluator;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return key.node.hashCode();
    }
}
