/*
 * Declares a transform over state values and a shared initial holder of kind EMPTY.
 */
package app.core;

public interface StateSource {
    StateHolder initial = beginInitial();

    static StateHolder beginInitial() {
        StateKind stateKind = StateKind.EMPTY;
        return new StateHolder(stateKind);
    }

    Object transform(StateValue stateValue);
}
