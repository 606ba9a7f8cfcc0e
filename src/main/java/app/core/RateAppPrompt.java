package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * The prompt that asks the user to rate the app (the DI container's RateAppPrompt). There is no
 * app store's in-app review here, so the review flow opens the app's page in the store app, if one
 * is installed.
 */
public final class RateAppPrompt {
    public final Object searchScreen;
    public final ActivityLauncher activityLauncher;
    public final Context context;
    public final SharedPreferences preferences;
    public final Object appConfig;
    public final Object consentSettings;
    public final AppScope scope;
    public final ClockSource clock;

    public RateAppPrompt(Object searchScreen, ActivityLauncher activityLauncher, Context context, SharedPreferences preferences,
                         Object appConfig, Object consentSettings, AppScope scope, ClockSource clock) {
        this.searchScreen = searchScreen;
        this.activityLauncher = activityLauncher;
        this.context = context;
        this.preferences = preferences;
        this.appConfig = appConfig;
        this.consentSettings = consentSettings;
        this.scope = scope;
        this.clock = clock;
    }

    public static void requestReviewFlow(RateAppPrompt prompt) {
        Context context = prompt.context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ErrorLogger.log(e);
        }
    }
}
