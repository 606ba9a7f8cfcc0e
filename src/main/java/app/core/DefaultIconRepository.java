package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The implementation that the usage breaker's module binds under IconRepository (SetupActions 13 and 26,
 * ComponentDefinitions 17). No file shows how the anycons icons are loaded, so it stays abstract and its definition
 * has nothing to build.
 */
public abstract class DefaultIconRepository extends IconRepository {
    public DefaultIconRepository(ThemeTarget theme, IconSizeManager sizeSource, IconSizeProvider sizeProvider,
            Object controller, CoroutineScope scope) {
        super(theme, sizeSource, sizeProvider, controller, scope);
    }
}
