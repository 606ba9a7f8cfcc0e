package app.core;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope that {@link ComposerAdapter#endRestartGroup()} hands back. The composable sets
 * the block that re-runs it; the Compose runtime calls this scope when that composable must be
 * recomposed, and the block runs with a {@link ComposerAdapter} over the runtime's composer.
 */
public class RestartScope implements Function2<Composer, Integer, Unit> {
    public Function2<Object, Object, Object> updateScope;

    /** The block that re-runs the composable, under whichever name the caller set it. */
    Function2<Object, Object, Object> block() {
        return updateScope;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        Function2<Object, Object, Object> block = block();
        if (block != null) {
            block.invoke(new ComposerAdapter(composer), changed);
        }
        return Unit.INSTANCE;
    }
}
