package app.core;

import dralalio.launcher.theming.sharing.ThemeFileReader;
import dralalio.launcher.theming.sharing.ThemeSharer;
import dralalio.launcher.theming.sharing.ThemeSharerImpl;
import dralalio.launcher.theming.sharing.ThemeSharingEntry;

/**
 * The theme module's definitions, by the number ActionDispatcher5 (case 3) registers each type with: 0 theme
 * sharing's entry (the theme sharer, over the theme file reader, the font and icon pack converters and the current
 * font, icon pack and colour settings), 1 its controller, 2 the placeholder, 3 the module's coroutine context, 4 the widget settings,
 * 5 the icon pack resolver, 6 the shape, 7 the colour and 8 the grid settings, 9 the theme scope, 10 the font
 * settings. Each create builds a new instance from what the resolver hands out, as ServiceFactory's do. The
 * widget settings are the app's coroutine scope; the other settings are types whose callers use
 * no member, so a plain instance of the type stands;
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
            case 0: {
                android.content.Context context = (android.content.Context) cr.resolve(ClassLookup.keyOf(android.content.Context.class), null, null);
                return new ThemeSharerImpl(context, new ThemeFileReader(context, new ThemeFormat()),
                        (FontThemeConverter) cr.resolve(ClassLookup.keyOf(FontThemeConverter.class), null, null),
                        (IconPackResolver) cr.resolve(ClassLookup.keyOf(IconPackResolver.class), null, null),
                        new CustomFontRepository((FontSettings) cr.resolve(ClassLookup.keyOf(dralalio.launcher.text.FontLoader.class), null, null),
                                (FontFileResolver) cr.resolve(ClassLookup.keyOf(FontFileResolver.class), null, null)),
                        (SubscribableImpl) cr.resolve(ClassLookup.keyOf(Subscribable.class), null, null),
                        (dralalio.launcher.theming.ThemeManager) cr.resolve(ClassLookup.keyOf(dralalio.launcher.theming.ThemeManager.class), null, null),
                        (android.content.SharedPreferences) cr.resolve(ClassLookup.keyOf(android.content.SharedPreferences.class), null, null));
            }
            case 1:
                return new ThemeShareController(
                        (ThemeSharer) cr.resolve(ClassLookup.keyOf(ThemeSharingEntry.class), null, null),
                        (AnimationConfig) cr.resolve(ClassLookup.keyOf(AnimationConfig.class), null, null),
                        (BatchSettings) cr.resolve(ClassLookup.keyOf(BatchSettings.class), null, null),
                        (ActionSink) cr.resolve(ClassLookup.keyOf(ActionSink.class), null, null));
            case 2:
                return new EmptyPlaceholder();
            case 4: {
                // The app's scope: the features screen launches the widget moves in it.
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) cr.resolve(ClassLookup.keyOf(kotlinx.coroutines.CoroutineScope.class), null, null);
                return (WidgetSettings) scope::getCoroutineContext;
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
