/*
 * Applies one of two updates to a conversation view: for kind 0 it shows or hides the clear-all
 * view from a Boolean, and for any other kind it sets the reply target from an item.
 */
package app.core;

import android.view.View;

public final class VisibilityAction implements ActionFunction {

    public final int kind;
    public final BubbleConversationView view;

    public VisibilityAction(BubbleConversationView bubbleConversationView, int i) {
        this.kind = i;
        this.view = bubbleConversationView;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BubbleConversationView view = this.view;
        // kind decides the argument type: 0 expects a Boolean, and any other value expects
        // ItemData.
        switch (kind) {
            case 0: {
                boolean visible = (Boolean) obj;
                // VISIBLE or GONE
                view.getClearAllView().setVisibility(visible ? View.VISIBLE : View.GONE);
                return unit;
            }
            default:
                view.setReplyTarget((ItemData) obj);
                return unit;
        }
    }
}
