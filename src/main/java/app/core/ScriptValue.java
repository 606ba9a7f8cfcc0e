package app.core;

/**
 * A value of the app's script API (RequireFunction, BuiltinFunction): undefined (a name that nothing
 * answers to), empty, a number or a function. asString reads it as text.
 */
public abstract class ScriptValue {
    /** What an unknown API name reads as (RequireFunction). */
    public static final EmptyValue UNDEFINED = new EmptyValue("undefined");
    /** The empty value that a function without a result gives. */
    public static final EmptyValue EMPTY = new EmptyValue("");

    public abstract String asString();

    @Override
    public String toString() {
        return asString();
    }
}
