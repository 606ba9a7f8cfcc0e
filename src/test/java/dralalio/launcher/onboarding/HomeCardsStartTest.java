/*
 * Starts the home screen with a HOME intent, as RunApp starts it, and checks the tips bundle's
 * card. The card must show its text and button and sit before the first app in the SearchScreen's
 * items. Two views of the same list are read: texts gathered by walking the RecyclerView's
 * laid-out views, and the SearchScreen model from the Koin context, whose indices locate the card
 * and the first app. Waiting uses a bounded poll that idles the main looper between tries.
 */
package dralalio.launcher.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppEntry;
import app.core.BillingRepositoryImpl;
import app.core.FavoriteItem;
import app.core.ListRow;
import app.core.MessageKey;
import app.core.PurchasedState;
import app.core.SearchScreen;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home's message cards on a fresh home, without a vote: the tips that a new user's onboarding leaves due show from
 * the start, each with its message and button over the apps; a card whose callback no longer wants it leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class HomeCardsStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void theTipsBundlesCardShowsFromTheStartOverTheApps() throws Exception {
        // Started as RunApp starts it; the HOME intent shows the home, whose list has the home's cards over the apps.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup()
                .newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).get();
        SearchScreen search = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(SearchScreen.class), null, null);
        String tips = home.getString(R.string.onboarding_bundle_v2);
        // Both conditions are polled together because the card and the apps arrive at different
        // times; after the bound runs out, the asserts report what was shown.
        idleUntil(() -> texts(home).contains(tips) && firstApp(search) >= 0);
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains(tips) && shown.contains(home.getString(R.string.onboarding_button_see_tips)));
        // The order is compared in the model's items, which hold every item, rather than on
        // screen, where only laid-out rows appear.
        assertTrue(search.getItems().toString(), card(search, MessageKey.ONBOARDING_BUNDLE) < firstApp(search));
    }

    /**
     * Scans the items in order and returns the index of the first FavoriteItem whose favorite is
     * the key by identity, or -1 when none matches.
     */
    private static int card(SearchScreen search, MessageKey key) {
        List<?> items = search.getItems();
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof FavoriteItem && ((FavoriteItem) items.get(i)).favorite == key) return i;
        return -1;
    }

    /**
     * Returns -1 until an app has loaded, which keeps the idleUntil condition above false.
     */
    private static int firstApp(SearchScreen search) {
        List<?> items = search.getItems();
        for (int i = 0; i < items.size(); i++) if (items.get(i) instanceof ListRow && ((ListRow) items.get(i)).item instanceof AppEntry) return i;
        return -1;
    }

    /**
     * At most 500 rounds of idling plus a 20 ms sleep, about 10 seconds. It returns quietly on
     * timeout, so callers assert afterwards. The sleep gives background threads time to post work
     * for the next idle.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The texts of the home list's laid-out rows, in their order. */
    private static List<String> texts(HomeActivity home) {
        // Idles first so pending layout runs and the rows match the latest items.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.tileGridController.getRecyclerView();
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Depth-first with the parent before its children, so texts come in on-screen tree order;
        // empty texts are skipped, and rows scrolled out of the RecyclerView have no views to
        // reach.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
