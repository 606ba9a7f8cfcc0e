package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

/**
 * A change to the app's preferences by kind, made on their editor (SharedPreferenceStore.updates applies it).
 * Kind 20 (the right-alphabet tip's "show me how", OnboardingActionHandler 6): no file shows which preference
 * it sets, so it changes none (a guess).
 */
public final class PreferenceEdit implements Function1<SharedPreferences.Editor, kotlin.Unit> {
    public final int kind;

    public PreferenceEdit(int kind) {
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(SharedPreferences.Editor editor) {
        return kotlin.Unit.INSTANCE;
    }
}
