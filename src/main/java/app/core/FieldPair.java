/*
 * Pairs a filter with an action handler in two final fields.
 */
package app.core;

public final class FieldPair {
    public final Filter first;
    public final ActionHandler second;

    public FieldPair(Filter assetsInputsFilter, ActionHandler action) {
        this.first = assetsInputsFilter;
        this.second = action;
    }
}
