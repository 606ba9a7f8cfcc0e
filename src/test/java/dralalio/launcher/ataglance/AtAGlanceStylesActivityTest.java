package dralalio.launcher.ataglance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The styles screen lists the predefined styles; picking one returns its uuid to the theme editor. */
@RunWith(RobolectricTestRunner.class)
public class AtAGlanceStylesActivityTest {

    @Test
    public void pickingAStyleReturnsItsUuid() {
        AtAGlanceStylesActivity activity = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        ListView styles = (ListView) content.getChildAt(0);
        assertTrue(styles.getCount() > 0);

        Shadows.shadowOf(styles).performItemClick(1);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(LayoutStyles.VARIANT_2.value,
                shadow.getResultIntent().getStringExtra(AtAGlanceStylesActivity.EXTRA_STYLE_UUID));
        assertTrue(activity.isFinishing());
    }
}
