package app.core;

import java.util.ArrayList;

/** The options that a section offers for its item (its long-press menu), in order. */
public final class OptionsMenu {
    public final ArrayList<ActionItem> items = new ArrayList<>();
}
