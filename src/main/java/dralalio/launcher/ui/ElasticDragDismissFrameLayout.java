package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.ListenerRegistry2;

/**
 * The frame around a notification bubble (BubbleConversationView's dragDismissLayout): it holds the
 * listeners that follow the bubble in it (notifier), which register and unregister themselves. No
 * file shows its drag handling, so it lays out as a plain frame (a guess).
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {
    public final ListenerRegistry2 notifier = new ListenerRegistry2();

    public ElasticDragDismissFrameLayout(Context context) {
        super(context);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
