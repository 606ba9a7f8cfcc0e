package app.core;

import java.util.List;

/**
 * The search screen's index, made at start-up from the screen's options (SearchOptions.values)
 * and initialized at once. The first commit shows only that call, not what initialize builds.
 */
public class SearchIndex {
    public final List values;

    public SearchIndex(List values) {
        this.values = values;
    }

    public void initialize() {
    }
}
