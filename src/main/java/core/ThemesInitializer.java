package core;

import app.core.ClassLookup;
import app.core.ScopeProvider;
import app.core.ThemeSource;

import kotlin.jvm.functions.Function0;

/**
 * The lazily injected components of the no-themes screen, looked up in its scope by kind: 5 the
 * themes catalogue (ThemeSource) that the screen loads before it closes.
 */
public final class ThemesInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public ThemesInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        if (this.kind == 5) {
            return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(ThemeSource.class), null, null);
        }
        throw new IllegalArgumentException("No lookup of kind " + this.kind);
    }
}
