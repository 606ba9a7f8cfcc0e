package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * How the user is interacting with a link of a text (OpcodeTask 18 styles it by this): spec holds the flags,
 * 1 focused, 2 hovered, 4 pressed, as snapshot state so that the style follows them.
 */
public final class TileSourceBinding {
    public final MutableIntState spec = SnapshotIntStateKt.mutableIntStateOf(0);

}
