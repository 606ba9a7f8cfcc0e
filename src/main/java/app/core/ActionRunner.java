package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Runs a setup block over a model's switches (DefinitionFactory 16 binds the result): a new ModelFlags with all
 * switches off, as the block then sets them.
 */
public final class ActionRunner {
    private ActionRunner() {
    }

    public static ModelFlags run(Function1 block) {
        ModelFlags flags = new ModelFlags();
        block.invoke(flags);
        return flags;
    }
}
