package app.core;

/** A property bound to a target (ActionLambda 23): the state it is bound under and its raw value, before conversion. */
public final class BoundProperty {
    public final ValueState state;
    public final Object rawValue;

    public BoundProperty(ValueState state, Object rawValue) {
        this.state = state;
        this.rawValue = rawValue;
    }
}
