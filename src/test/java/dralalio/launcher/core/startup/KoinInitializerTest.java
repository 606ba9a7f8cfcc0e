package dralalio.launcher.core.startup;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.core.CardContext;
import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.DependencyResolver;
import app.core.KeyFormatter;
import app.core.KoinScope;
import app.core.MapBuilder;
import app.core.ProgressAwaiter;
import app.core.SurveyRequest;
import app.core.TaskExecutorHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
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

    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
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
}
