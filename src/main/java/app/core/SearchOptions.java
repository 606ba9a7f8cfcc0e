package app.core;

import java.util.List;

/** The search screen's options: the values its search index is built from. */
public final class SearchOptions {
    public final List values;

    public SearchOptions(List values) {
        this.values = values;
    }
}
