package app.core;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.robolectric.RobolectricTestRunner;

/**
 * The feature and UI modules as the root module includes them: SetupActions' declarations are filed, each type under
 * the extra type its options add (the usage breaker's, SetupActions 13) or its installer binds (the screens',
 * SetupActions 6), and a single is made once.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureModuleTest {
    private final KoinApplication app = KoinApplication.Companion.init();

    @After
    public void close() {
        app.close();
    }

    private static Object get(Koin koin, Class<?> type) {
        return koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void setupActionsDeclarationsAreServedUnderTheirBoundTypes() {
        app.modules(FeatureModule.REGISTRY.module, UiModule.REGISTRY.module);
        Koin koin = app.getKoin();
        Object surface = get(koin, SurfaceScreen.class);
        assertTrue(surface instanceof DefaultSurfaceScreen);
        assertSame(surface, get(koin, DefaultSurfaceScreen.class));
        assertTrue(get(koin, ColorStore.class) instanceof DefaultColorStore);
        assertTrue(get(koin, ShortcutStore.class) instanceof DefaultShortcutStore);
        assertTrue(get(koin, WallpaperScreen.class) instanceof WallpaperScreenImpl);
        assertTrue(get(koin, ChoiceView.class) instanceof ChoiceViewImpl);
    }
}
