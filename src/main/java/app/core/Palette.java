package app.core;

import androidx.compose.ui.Modifier;

/** Layout modifiers of the paywall (PaywallPriceSummary): the full width, and a height in dp. */
public final class Palette {
    public static final Modifier primaryTint = ModifiersKt.FillWidth;

    private Palette() {
    }

    public static Modifier dp(Modifier modifier, float height) {
        return ModifiersKt.height(modifier, height);
    }
}
