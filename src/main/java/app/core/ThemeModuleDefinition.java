package app.core;

import dralalio.launcher.theming.sharing.ThemeSharer;
import dralalio.launcher.theming.sharing.ThemeSharingEntry;

/**
 * The theme module's definitions, by the number ActionDispatcher5 (case 3) registers each type with: 0 theme
 * sharing's entry, 1 its controller, 2 the placeholder, 3 the module's coroutine context, 4 the widget settings,
 * 5 the icon pack resolver, 6 the shape, 7 the colour and 8 the grid settings, 9 the theme scope, 10 the font
 * settings. Each create builds a new instance from what the resolver hands out, as ServiceFactory's do. The widget
 * settings are a coroutine scope (the home features screen launches in them); the other settings and the sharing
 * entry are types whose callers use no member, so a plain instance of the type stands;
 * the context, the theme scope and the font settings have no class to build here, and asking for them fails.
 */
public final class ThemeModuleDefinition implements InstanceFactory {
    public final int definitionId;

    public ThemeModuleDefinition(int definitionId) {
        this.definitionId = definitionId;
    }

    @Override
    public Object create(Object resolver, Object parameters) {
        ComponentResolver cr = (ComponentResolver) resolver;
        switch (definitionId) {
            case 0:
                return new ThemeSharingEntry() {
                };
            case 1:
                return new ThemeShareController(
                        (ThemeSharer) cr.resolve(ClassLookup.keyOf(ThemeSharer.class), null, null),
                        (AnimationConfig) cr.resolve(ClassLookup.keyOf(AnimationConfig.class), null, null),
                        (BatchSettings) cr.resolve(ClassLookup.keyOf(BatchSettings.class), null, null),
                        (ActionSink) cr.resolve(ClassLookup.keyOf(ActionSink.class), null, null));
            case 2:
                return new EmptyPlaceholder();
            case 4: {
                // The main thread's scope (kotlinx MainScope).
                kotlinx.coroutines.CoroutineScope main = kotlinx.coroutines.CoroutineScopeKt.MainScope();
                return (WidgetSettings) main::getCoroutineContext;
            }
            case 5:
                return new IconPackResolver(
                        (IconPackRepository) cr.resolve(ClassLookup.keyOf(IconPackRepository.class), null, null));
            case 6:
                return new ShapeSettings() {
                };
            case 7:
                return new ColorSettings() {
                };
            case 8:
                return new GridSettings() {
                };
            default:
                throw new IllegalStateException("The theme module has no definition " + definitionId);
        }
    }
}
