/*
 * Continuation that resumes a theme load. On resumption it records the result, marks itself
 * resumed and calls the repository's loadTheme again with itself as the continuation. It returns
 * either the suspension marker or the wrapped result.
 */
package app.core;

import dralalio.launcher.theming.ThemeRepository;

public final class ThemeSuspendLambda extends ResolvableSource {
    public final ThemeRepository repository;
    public Object result;
    public int label;

    public ThemeSuspendLambda(ThemeRepository themeRepository, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.repository = themeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call.
        this.label |= Integer.MIN_VALUE;
        Object loadTheme = this.repository.loadTheme(null, null, this);
        // The suspension marker passes through unchanged so that the caller also suspends; any
        // other value is wrapped.
        return loadTheme == CoroutineState.COROUTINE_SUSPENDED ? loadTheme : new ResultWrapper(loadTheme);
    }
}
