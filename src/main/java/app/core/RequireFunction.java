/*
 * Implements a script function named require that resolves its single argument to a name and
 * returns the API value registered under that name. Values are built by factory callables in the
 * registry. Results that are ScriptFunctions are memoized, so a later require of the same name
 * returns the same instance without calling the factory again.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends ScriptFunction {

    public final ValueResolver registry;
    /**
     * Maps names to ScriptFunction instances that have already been built; only invoke adds
     * entries.
     */
    public final HashMap cache = new HashMap();

    public RequireFunction(ValueResolver registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final ScriptValue invoke(Config config, List args) {
        ScriptValue result;
        // The argument count is checked before args.get(0) is read.
        ActivityScopesKt.checkArgs(1, "require", args);
        TaskHost host = (TaskHost) config.host;
        ScriptValue arg0 = (ScriptValue) args.get(0);
        // The argument is resolved through the host, so it can be an expression that yields a name
        // rather than a literal string.
        String name = host.resolveValue(config, arg0).asString();
        HashMap cache = this.cache;
        if (cache.containsKey(name)) {
            return (ScriptValue) cache.get(name);
        }
        HashMap factories = this.registry.factories;
        if (factories.containsKey(name)) {
            Callable factory = (Callable) factories.get(name);
            try {
                result = (ScriptValue) factory.call();
            } catch (Exception e) {
                // A factory that throws reports the name through Preconditions.fail; the null
                // return is reached only if fail returns normally.
                Preconditions.fail("Failed to create API implementation: " + name);
                return null;
            }
        } else {
            // A name missing from the registry yields UNDEFINED rather than an error.
            result = ScriptValue.UNDEFINED;
        }
        // Only ScriptFunction results are cached. Other values, including UNDEFINED for unknown
        // names, are looked up again on each call.
        if (result instanceof ScriptFunction) {
            cache.put(name, (ScriptFunction) result);
        }
        return result;

    }
}
