/*
 * Checks which action the deep-link handler makes of typed text, reading only the label of the
 * item it returns. action builds the handler with just the application context and gives null when
 * no item comes back.
 */
package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.core.ActionItem;
import app.core.DeepLinkHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Which action the search's link provider makes of typed text: only an exact "c" segment is a secret command. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRulesTest {

    private static Object action(String text) {
        DeepLinkHandler links = new DeepLinkHandler(RuntimeEnvironment.getApplication(), null, null, null);
        ActionItem item = (ActionItem) links.fetchProvider(text);
        return item == null ? null : item.label;
    }

    @Test
    public void aShortLinkWhoseFirstSegmentIsNotCIsOnlyOpenedInTheApp() {
        // The first path segment is "cx", not exactly "c", so only the plain open action is
        // offered.
        assertEquals("Open in Launcher", action("https://links.example/cx/toggle_toolbar"));
    }

    @Test
    public void textThatIsNoLinkOfTheAppGivesNoAction() {
        assertNull(action("https://example.org/c/toggle_toolbar"));
    }
}
