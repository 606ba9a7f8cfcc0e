/*
 * Fills a debug dialog builder according to the action code fixed at construction. Code 0 shows a
 * loading view that exports cached icons, code 1 shows the stored usage id with copy and reset
 * buttons, code 2 reports how long ago the weather location timestamp was written, and any other
 * code asks for a link URL. Each branch casts the argument to DialogBuilder, sets a title and
 * content, and returns Unit.INSTANCE. The DebugInfoReporter is passed into the tasks and handlers
 * that each branch creates, and branch 1 also reads its preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import dralalio.launcher.R;

public final class DebugMenuAction implements ActionFunction {

    /**
     * Handed to the suspend task, continuation and selection handler built in the branches; branch
     * 1 also reads its lazily created SharedPreferences.
     */
    public final DebugInfoReporter resources;
    /**
     * Picks the branch in apply: 0, 1 and 2 have their own cases, and every other value falls to
     * the link-shortcut dialog.
     */
    public final int action;

    public DebugMenuAction(DebugInfoReporter resources, int action) {
        this.action = action;
        this.resources = resources;
    }

    @Override
    public final Object apply(Object dialogBuilder) {
        Unit unit = Unit.INSTANCE;
        DebugInfoReporter resources = this.resources;
        switch (action) {
            case 0:
                DialogBuilder b1 = (DialogBuilder) dialogBuilder;
                String title1 = "Exporting cached icons...";
                b1.setTitle(title1);
                b1.setLoadingContent(new ExportIconsSuspend(resources, null, 0));
                return unit;
            case 1:
                DialogBuilder b2 = (DialogBuilder) dialogBuilder;
                String title2 = "UsageId";
                b2.setTitle(title2);
                Lazy prefsLazy = resources.prefsLazy;
                // Lazy.getValue creates the preferences on first access and returns the same
                // instance on later calls.
                SharedPreferences prefs = (SharedPreferences) prefsLazy.getValue();
                UsageIdHolder usagePrefs = new UsageIdHolder(prefs);
                Context context1 = b2.context;
                // The reset task gets the hash of the current usage id, not the id itself.
                UsageResetTask task1 = new UsageResetTask(context1, usagePrefs.usageId.hashCode());
                b2.setToggleHandler(false, true, new TaskContinuation(resources, task1, null, 3));
                String usageId = usagePrefs.usageId.toString();
                DialogBuilder.setMessage(b2, usageId, 2);
                ButtonAction copyButtonAction = new ButtonAction(usageId, null, 0);
                DialogBuilder.setPositiveButton(b2, context1.getText(R.string.button_copy), null, false, false, copyButtonAction, 62);
                TaskDispatcher3 resetButtonAction = new TaskDispatcher3(usagePrefs, null, 3);
                DialogBuilder.setNegativeButton(b2, "Reset", false, resetButtonAction, 6);
                return unit;
            case 2:
                DialogBuilder b3 = (DialogBuilder) dialogBuilder;
                String title3 = "Weather debug data";
                b3.setTitle(title3);
                Object[] minutesArgs = new Object[1];
                Object[] hoursArgs = new Object[1];
                long now = System.currentTimeMillis();
                // A missing timestamp defaults to 0, so age becomes the whole current epoch time
                // and the message shows a very large hour count.
                long age = now - ((EventBus2) KoinJavaComponent.get(EventBus2.class)).preferences
                        .getLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", 0L);
                Context context3 = b3.context;
                // Splits age into whole hours and leftover minutes; for example age = 5,400,000 ms
                // gives n = 1 and n2 = 30.
                int n = (int) (age / 3600000L);
                int n2 = (int) (age % 3600000L / 60000L);
                Resources res = context3.getResources();
                hoursArgs[0] = n;
                // The count both chooses the plural form and fills the format argument.
                String hoursStr = res.getQuantityString(R.plurals.duration_hours_shortest, n, hoursArgs);
                minutesArgs[0] = n2;
                String message = "Location was updated " + Texts.concat(hoursStr, " ",
                        res.getQuantityString(R.plurals.duration_minutes_shortest, n2, minutesArgs)) + " ago.";
                DialogBuilder.setMessage(b3, message, 2);
                return unit;
            default: {
                DialogBuilder b4 = (DialogBuilder) dialogBuilder;
                String title4 = "Add link shortcut";
                b4.setTitle(title4);
                CharSequence defaultUrl = "https://app.example";
                // The field is prefilled with a default URL, and input goes to a SelectionHandler
                // built with code 3 and the reporter.
                DialogBuilder.setTextInput(b4, null, "URL", defaultUrl, 0, 0, null, null, new SelectionHandler(3, resources), null, 1465);
                return unit;
            }
        }
    }
}
