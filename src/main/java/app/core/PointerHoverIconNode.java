package app.core;

/**
 * The node of a pointer-hover-icon modifier (PointerHoverIconModifierElement): the icon that the
 * mouse pointer takes over its content, and the icon that it shows now (refreshIcon brings that up
 * to date once the icon changed while the node is attached).
 */
public final class PointerHoverIconNode extends AnimationEvaluator {
    public PointerIcon icon;
    public PointerIcon shownIcon;

    public void refreshIcon() {
        shownIcon = icon;
    }
}
