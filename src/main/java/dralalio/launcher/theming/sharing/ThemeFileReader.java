package dralalio.launcher.theming.sharing;

import android.content.Context;

import app.core.ThemeFormat;

/**
 * Reads a theme file that another device shared: a header of four magic bytes and the format
 * version, the cipher's nonce, then the encrypted theme, which format decodes (the reading itself
 * runs in LauncherTaskContinuation, case 16).
 */
public final class ThemeFileReader {

    /** The first four bytes of every theme file. */
    public static final byte[] MAGIC = {'T', 'H', 'M', 'E'};

    public final Context context;
    public final ThemeFormat format;

    public ThemeFileReader(Context context, ThemeFormat format) {
        this.context = context;
        this.format = format;
    }

    /** The failure that a read (LauncherTaskContinuation 16) ended in, or null when it read a theme. */
    public static Throwable failureOf(Object outcome) {
        try {
            kotlin.ResultKt.throwOnFailure(outcome);
            return null;
        } catch (Throwable failure) {
            return failure;
        }
    }
}
