package app.core;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * kotlinx's {@code Json { ... }} builder under the app's name: the setup block turns a format's switches on
 * (ModelFlags), and the result is the app's JSON format, which DefinitionFactory 16 binds as the JsonCodec.
 * The switches are read as ignoreUnknownKeys, isLenient and coerceInputValues (no file names them; a guess).
 */
public final class ActionRunner {
    private ActionRunner() {
    }

    public static JsonCodec run(Function1 block) {
        ModelFlags flags = new ModelFlags();
        block.invoke(flags);
        Json json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(flags.enabled);
            builder.setLenient(flags.active);
            builder.setCoerceInputValues(flags.ready);
            return kotlin.Unit.INSTANCE;
        });
        return new JsonCodec(json);
    }

    /**
     * The content that DeferredAction 0 recomposes: (target, its items, composer, changed flags), as a composable's
     * restart lambda calls it. No file shows what it draws, so it draws nothing (a guess).
     */
    public static void run(ActionTarget target, java.util.List items, ComposerAdapter composer, int changed) {
    }
}
