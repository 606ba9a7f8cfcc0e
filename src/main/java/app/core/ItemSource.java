package app.core;

import java.util.Iterator;

/**
 * A source of items. As a sequence (ChainedIterable) it gives them in order through iterator; a
 * source that is no sequence (ActivityListModel) has no iterator to give.
 */
public interface ItemSource {
    default Iterator iterator() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a sequence");
    }
}
