package app.core;

import java.util.List;

/**
 * Something known by a string id: in the onboarding flow a step (an experiment, or a state of the
 * flow's state machine), whose variants (CallContext) its implementers list as steps or as items.
 * Each name hands on to the other, so a caller may use either and reaches the one that the
 * implementer writes.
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
