package app.core;

import android.view.View;

import dralalio.launcher.settings.SettingsScreen;

import kotlin.jvm.functions.Function2;

/**
 * The button of WeatherManager's "enter your location" tip (kind 0, target the manager): it opens the
 * settings on the features screen, where the weather and its location are set (a guess: no file shows
 * where the tip leads).
 */
public final class ActionClickHandler implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public ActionClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object card, Object view) {
        View clicked = (View) view;
        new SettingsLauncher().openSettings(clicked.getContext(), clicked, SettingsScreen.PRODUCTIVITY);
        return Unit.INSTANCE;
    }
}
