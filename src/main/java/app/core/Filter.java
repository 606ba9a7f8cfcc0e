package app.core;

import java.util.List;

/**
 * Something known by a string id. In the onboarding flow it is an experiment (a step of the
 * flow), whose variants (CallContext) its implementers list as steps or as items; each name hands
 * on to the other, so a caller may use either and reaches the one that the implementer writes.
 */
public interface Filter {

    String getId();

    default List getSteps() {
        return getItems();
    }

    default List getItems() {
        return getSteps();
    }
}
