package app.core;

import android.content.res.Configuration;

import java.util.List;

/**
 * What a dialog screen ended with: the button it was closed with, the items chosen in it and the
 * state of its checkbox. The static reads the screen's smallest width.
 */
public class ScreenConfig {
    public final ButtonType button;
    public final List<Object> items;
    public final boolean checked;

    public ScreenConfig(ButtonType button, List<Object> items, boolean checked) {
        this.button = button;
        this.items = items;
        this.checked = checked;
    }

    /** The button, under the name the terms migration reads (TermsMigrationCoordinator). */
    public ButtonType getType() {
        return button;
    }

    /** The checkbox's state, under the name the terms migration reads. */
    public boolean getAccepted() {
        return checked;
    }

    /** The smallest width of the screen in dp, whatever the orientation. */
    public static int smallestWidthDp(Configuration configuration) {
        return configuration.smallestScreenWidthDp;
    }
}
