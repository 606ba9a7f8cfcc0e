package app.core;

/** A script value that holds nothing (ScriptValue.EMPTY, ScriptValue.UNDEFINED); its text is its name. */
public final class EmptyValue extends ScriptValue {
    public final String name;

    public EmptyValue(String name) {
        this.name = name;
    }

    @Override
    public String asString() {
        return name;
    }
}
