package app.core;

/**
 * A node of the composed layout tree; LocalProviderKind's COMPONENT_STATE factory makes a new one on
 * each call. The argument is the constructor's defaults mask (3: every argument takes its default, a
 * plain node), so nothing is kept from it.
 */
public final class ImageHolder {

    /** The chain of its modifier nodes (none until one is set). */
    public NodeChain nodes;
    /** The node it is placed in; null for the root. */
    public ImageHolder parent;
    /** The values it provides to the nodes placed in it, by key (ViewStateKeys); null when it provides none. */
    public java.util.Map<Object, Object> provided;

    /** Its layout direction (a node reads it through BundleFactory.from). */
    public Direction direction = Direction.Ltr;
    /** Values it provides to the nodes placed in it, by key (Registry.get); null until one is provided. */
    public java.util.Map<Object, Object> locals;

    public ImageHolder(int defaults) {
    }

    public ImageHolder getParent() {
        return parent;
    }
}
