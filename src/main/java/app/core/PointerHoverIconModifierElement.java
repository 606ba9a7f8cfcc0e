/*
 * Modifier element that carries a pointer icon into a PointerHoverIconNode. getNode builds a new
 * node holding the icon, and setNode updates an existing node. Elements with equal icons compare
 * equal.
 */
package app.core;

public final class PointerHoverIconModifierElement extends NodeHolder {
    public final PointerIcon icon;

    public PointerHoverIconModifierElement(PointerIcon icon) {
        this.icon = icon;
    }

    @Override
    public final AnimationEvaluator getNode() {
        PointerHoverIconNode hoverNode = new PointerHoverIconNode();
        hoverNode.icon = this.icon;
        return hoverNode;
    }

    @Override
    public final void setNode(AnimationEvaluator node) {
        PointerHoverIconNode hoverNode = (PointerHoverIconNode)node;
        PointerIcon newIcon = this.icon;
        // Nothing happens when the icon is unchanged, so repeated updates with an equal icon cause
        // no refresh; a changed icon is refreshed at once only on an attached node.
        if(!EqualityUtils.areEqual(hoverNode.icon, newIcon)) {
            hoverNode.icon = newIcon;
            if(hoverNode.isAttached) {
                hoverNode.refreshIcon();
            }
        }
    }

    @Override
    public final boolean equals(Object object) {
        return this == object ? true : (!(object instanceof PointerHoverIconModifierElement) ? false : this.icon.equals(((PointerHoverIconModifierElement) (object)).icon));
    }

    @Override
    public final int hashCode() {
        // The override-descendants flag is fixed at false here, as toString also reports.
        return Boolean.hashCode(false) + this.icon.type * 31;
    }

    @Override
    public final String toString() {
        return "PointerHoverIconModifierElement(icon=" + this.icon + ", overrideDescendants=" + false + ')';
    }
}
