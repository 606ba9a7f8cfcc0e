package app.core;

import java.util.List;

/**
 * A named function of the script API (BuiltinFunction, RequireFunction). A call goes to invoke, which
 * evaluates the arguments; a function that does neither gives ScriptValue.EMPTY.
 */
public abstract class ScriptFunction extends ScriptValue {
    public final String name;

    protected ScriptFunction(String name) {
        this.name = name;
    }

    public ScriptValue invoke(Config config, List args) {
        return evaluate(config, args);
    }

    public ScriptValue evaluate(Config config, List args) {
        return EMPTY;
    }

    @Override
    public String asString() {
        return name;
    }
}
