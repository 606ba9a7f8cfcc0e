package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * A factory of a default value. MainDispatcher gives the main thread's coroutine dispatcher (the
 * default of Holder.DEFAULT). Made with an owner (HomeWidgetHostView), it looks up a component in
 * the owner's scope: kind 0 the ActivityLauncher, kind 1 the widget manager (BubbleDataSource), kind
 * 24 the shortcut manager and kind 25 the display metrics (MessagingStyleParser's shortcut icons).
 */
public final class LazyInitializer implements Function0<Object> {
    public static final LazyInitializer MainDispatcher = new LazyInitializer();

    public final Object owner;
    public final int kind;

    public LazyInitializer() {
        this(null, -1);
    }

    /** A factory of its kind with no owner: kind 11 the format string parser (FormatStringUtils.CACHE). */
    public LazyInitializer(int kind) {
        this(null, kind);
    }

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(ActivityLauncher.class), null, null);
            case 1:
                return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(BubbleDataSource.class), null, null);
            case 24:
                return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(ShortcutManagerWrapper.class), null, null);
            case 11:
                return new FormatParser();
            case 25:
                return ScopeProvider.getScope(this.owner).resolve(ClassLookup.of(DisplayMetricsProvider.class), null, null);
            default:
                return Dispatchers.getMain();
        }
    }
}
