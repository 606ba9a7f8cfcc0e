/*
 * Ignores its constructor argument and always passes 1 to the superclass.
 */
package app.core;

public final class ConstantTypeItem extends MessageRouterDelegate {
    public ConstantTypeItem(Object rect) {
        super(1);
    }
}
