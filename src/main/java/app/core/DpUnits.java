package app.core;

import androidx.compose.ui.Modifier;

/** The empty modifier that a size in dp is set on (Palette.dp). */
public final class DpUnits {
    public static final Modifier dp = Modifier.Companion;

    private DpUnits() {
    }
}
