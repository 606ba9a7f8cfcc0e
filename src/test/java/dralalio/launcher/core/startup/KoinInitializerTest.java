package dralalio.launcher.core.startup;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.core.CardContext;
import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.DependencyResolver;
import app.core.IconSizeManager;
import app.core.IconTheme2;
import app.core.KeyFormatter;
import app.core.KoinScope;
import app.core.MapBuilder;
import app.core.ProgressAwaiter;
import app.core.SurveyRequest;
import app.core.TaskExecutorHolder;
import app.core.TermsHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.instance.SingleInstanceFactory;
import org.robolectric.RobolectricTestRunner;

/**
 * The DI container as the start reaches it: AppInitializer starts KoinInitializer through
 * androidx.startup (CardContext), and the Java code's lookups then reach the application; an
 * instance declared at run time the way StartupInitializer files it is found by its type.
 */
@RunWith(RobolectricTestRunner.class)
public class KoinInitializerTest {

    static final class Declared {
    }

    /** Undoes the start, androidx.startup's record of the initializer too, so that later tests start afresh. */
    @After
    public void stop() throws Exception {
        dralalio.launcher.AppStart.reset();
    }

    @Test
    public void startedContainerServesTheApplicationAndADeclaredInstance() {
        Application app = ApplicationProvider.getApplicationContext();
        CardContext.getInstance(app).initializeComponent(KoinInitializer.class);
        DependencyResolver root = (DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver;
        assertSame(app, root.resolve(ClassLookup.lookupKey(Context.class), null, null));

        Declared instance = new Declared();
        KoinScope container = CoroutineLauncher.getKoinApp();
        SurveyRequest definition = new SurveyRequest(ClassLookup.lookupKey(Declared.class), null, new ProgressAwaiter(1, instance), 3);
        MapBuilder.register(container.registryHolder, true,
                KeyFormatter.format(definition.primaryType) + "::" + TaskExecutorHolder.executor,
                new SingleInstanceFactory<>(definition.toKoin()));
        assertSame(instance, root.resolve(ClassLookup.lookupKey(Declared.class), null, null));
    }

    /**
     * The root module (ModuleRegistry) is in the container that the start builds: its icon size manager is built
     * once with the preferences of the start-up module that it includes, and that module's eager terms source
     * (DataLoader, also bound as IconTheme2) is there too.
     */
    @Test
    public void startedContainerHoldsTheRootModuleAndTheModulesItIncludes() {
        Application app = ApplicationProvider.getApplicationContext();
        // What androidx.startup runs (it starts each initializer once per process, so the other test's start
        // through CardContext is not repeated here).
        new KoinInitializer().create(app);
        DependencyResolver root = (DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver;

        Object sizes = root.resolve(ClassLookup.lookupKey(IconSizeManager.class), null, null);
        assertTrue(sizes instanceof IconSizeManager);
        assertSame(sizes, root.resolve(ClassLookup.lookupKey(IconSizeManager.class), null, null));
        assertTrue(root.resolve(ClassLookup.lookupKey(IconTheme2.class), null, null) instanceof TermsHolder);
    }
}
