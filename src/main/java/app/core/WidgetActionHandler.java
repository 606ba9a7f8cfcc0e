/*
 * Runs one of several settings-screen actions, chosen by stateIndex, with a holder and a view as
 * arguments, and returns Unit. Most cases take their collaborators from the shared SettingsScreen2
 * and either act at once or pass a SettingsScreenBuilder to batch settings or the screen tracker.
 * Case 3 instead fills a clock layout and launches a coroutine that gets the views and the shared
 * time and battery refs. Cases 0 and 4 are identical.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontLoader;

import java.time.LocalDateTime;

public final class WidgetActionHandler implements SuspendFunction {
    public final SettingsScreen2 viewModel;
    public final int stateIndex;

    public WidgetActionHandler(SettingsScreen2 settingsScreen2, int stateIndex) {
        this.stateIndex = stateIndex;
        this.viewModel = settingsScreen2;
    }

    @Override
    public final Object invoke(Object holder, Object view) {
        SmallImageViewHolder holder2;
        Unit unit;
        // Every case except 3 casts its arguments to a SmallImageViewHolder and a View; case 3
        // expects a ToggleTarget and the root view of the clock layout.
        switch (this.stateIndex) {
            case 0: {
                holder2 = (SmallImageViewHolder) holder;
                view = (View) view;
                // With the private space enabled, the quiet-mode helper is applied directly;
                // otherwise a builder in mode 0 is scheduled on batch settings.
                if (((DeviceInfoProvider) this.viewModel.clockSource).getPrivateSpaceState().enabled) {
                    this.viewModel.quietModeHelper.apply();
                } else {
                    BatchSettings.schedule(this.viewModel.batchSettings, new SettingsScreenBuilder(this.viewModel, 0));
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                holder2 = (SmallImageViewHolder) holder;
                view = (View) view;
                // The event is logged before the mail is sent; the subject comes from the
                // mail_subject string formatted with a fixed argument, and the body is empty.
                Analytics2.logEvent(ScreenEvent.Companion, "contact_support_instead_of_uninstall");
                this.viewModel.chainHost.send(holder2.context, holder2.context.getString(R.string.mail_subject, new Object[]{"1.16.16"}), "", null);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                holder2 = (SmallImageViewHolder) holder;
                view = (View) view;
                // Builds an app info of kind MAIN for the handle held by the user cache, then asks
                // the controller to uninstall that app.
                AppInfo appInfo = new AppInfo(AppKind.MAIN, ((UserCache) this.viewModel.fontQuery).myHandle);
                ((PrivateSpaceController) this.viewModel.binder).doUninstallApp(appInfo);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                float textSize;
                TextView clock;
                ToggleTarget toggleTarget = (ToggleTarget) holder;
                View root = (View) view;
                TextView clockTextView = (TextView) root.findViewById(R.id.clock);
                TextView dateTextView = (TextView) root.findViewById(R.id.date);
                TextView batteryPercentageView = (TextView) root.findViewById(R.id.battery_text);
                ImageView batteryIconView = (ImageView) root.findViewById(R.id.battery_icon);
                // The current local time and its day of year go into mutable refs, since both are
                // handed to BatteryUpdate along with the views.
                ValueRef timeRef = new ValueRef();
                SettingsScreen2 screen = this.viewModel;
                TimeZoneMonitor timeZoneMonitor = (TimeZoneMonitor) screen.folders;
                LocalDateTime now = timeZoneMonitor.localTime;
                timeRef.element = now;
                IntRef intRef = new IntRef();
                intRef.value = now.getDayOfYear();
                TimeFormatter formatter = screen.timeFormatter;
                LocalDateTime dateTime = (LocalDateTime) timeRef.element;
                // The clock shows the time from the formatter, and the date view further down uses
                // format2 on the same time.
                clockTextView.setText(((TimeTextFormatter) formatter).format(dateTime));
                FontLoader fontLoader = (FontLoader) screen.fontSettings;
                TextFontRef fontRef = fontLoader.getRef();
                FontStyle fontSpec = (fontRef != null ? fontRef : null).spec;
                Typeface typeface = fontSpec.typeface;
                // The font scale multiplies the size already set on the view, in pixels; e.g. a
                // scale of 1.5 turns 40 px into 60 px, and 1.0 leaves it unchanged.
                textSize = fontSpec.scale;
                clockTextView.setTypeface(typeface, typeface.getStyle());
                if (textSize != 1.0f) {
                    clockTextView.setTextSize(0, clockTextView.getTextSize() * textSize);
                }
                dateTextView.setText(TimeFormatter.format2(formatter, (LocalDateTime) timeRef.element));
                // The battery text is laid out as VISIBLE but fully transparent, with a
                // placeholder of 100%, and both weather views are removed from the layout.
                batteryPercentageView.setAlpha(0.0f);
                batteryPercentageView.setVisibility(View.VISIBLE);
                root.findViewById(R.id.weather_icon).setVisibility(View.GONE);
                root.findViewById(R.id.weather_temperature).setVisibility(View.GONE);
                // The level and charging refs start empty and are given to BatteryUpdate together
                // with the battery views.
                IntRef batteryLevel = new IntRef();
                kotlin.jvm.internal.Ref.BooleanRef chargingState = new kotlin.jvm.internal.Ref.BooleanRef();
                batteryPercentageView.setText("100%");
                clock = clockTextView;
                CoroutineLauncher.launch(toggleTarget.scope, null, 0, new BatteryUpdate(batteryPercentageView, batteryLevel, chargingState, toggleTarget, batteryIconView, timeRef, clock, screen, intRef, dateTextView, null), 3);
                unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                holder2 = (SmallImageViewHolder) holder;
                view = (View) view;
                if (((DeviceInfoProvider) this.viewModel.clockSource).getPrivateSpaceState().enabled) {
                    this.viewModel.quietModeHelper.apply();
                } else {
                    BatchSettings.schedule(this.viewModel.batchSettings, new SettingsScreenBuilder(this.viewModel, 0));
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                holder2 = (SmallImageViewHolder) holder;
                view = (View) view;
                ((ScreenTracker) this.viewModel.batchSettings).openScreen(new SettingsScreenBuilder(this.viewModel, 1));
                unit = Unit.INSTANCE;
                return unit;
            }
            case 6: {
                holder2 = (SmallImageViewHolder) holder;
                view = (View) view;
                // The screen closes only when the widget creator adds a widget to the model's stack.
                if (this.viewModel.widgetCreator.addWidget(((LauncherModel) this.viewModel.filter).apps, false)) {
                    SettingsScreen2.closeCurrentScreen(true);
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 7: {
                holder2 = (SmallImageViewHolder) holder;
                view = (View) view;
                // Order: close, reload the navigator, then start the move of the home widget.
                SettingsScreen2.closeCurrentScreen(true);
                this.viewModel.navigator.reload();
                CoroutineLauncher.launch(this.viewModel.scope, null, 0, new ProfileRefresh(this.viewModel, null, 0), 3);
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                holder2 = (SmallImageViewHolder) holder;
                view = (View) view;
                // Unlike cases 6 and 7, this closes with false and then dismisses the navigator
                // instead of reloading it.
                SettingsScreen2.closeCurrentScreen(false);
                this.viewModel.navigator.dismiss();
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
