package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * The handler of the onboarding card that asks the user to choose features
 * (MessageKey.ONBOARDING_CHOOSE_FEATURES): the card is wanted until its button was pressed, which sets
 * pref, files the card again so it leaves the hub, and opens the productivity settings from context (LambdaDispatcher 4).
 * No file shows the card's texts, so it writes no card and the home shows none for it.
 */
public final class ThemeRouter extends ContextualThemeProvider {

    /** The delegated property that pref stands for. */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(ThemeRouter.class, "featuresChosen", "getFeaturesChosen()Z", 0)),
    };

    public final Context context;

    /** Whether the card was acted on; unset it reads as done, as ThemeStore's flag (the onboarding's step clears it). */
    public final LegacyMigrationPref pref;

    public ThemeRouter(Context context, SharedPreferences preferences, EventBus eventBus) {
        super(eventBus);
        this.context = context;
        this.pref = new LegacyMigrationPref(preferences, "dralalio.launcher.key.CHOOSE_FEATURES_ONBOARDING_DONE", Boolean.TRUE);
        this.legacyPref = pref;
    }

    @Override
    public boolean shouldShow(MessageKey key) {
        return key == MessageKey.ONBOARDING_CHOOSE_FEATURES && !((Boolean) this.pref.getValue());
    }
}
