package app.core;

import android.content.Context;

/**
 * Dialog texts under the names their callers use (they hand on to DialogTexts), and the error raised
 * when a required step was skipped.
 */
public final class DialogFactory {

    /** Sets the message from messageRes and returns the text of buttonRes, the button that follows it. */
    public static CharSequence formatNotice(Context context, int messageRes, DialogBuilder builder, int flags, int buttonRes) {
        return DialogTexts.createMessage(context, messageRes, builder, flags, buttonRes);
    }

    /** Sets the title from titleRes and returns the text of messageRes. */
    public static CharSequence formatPrompt(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return DialogTexts.titleAndMessage(context, titleRes, builder, messageRes);
    }

    /** Sets the title from titleRes and returns the text of messageRes. */
    public static CharSequence create(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return DialogTexts.titleAndMessage(context, titleRes, builder, messageRes);
    }

    /** The error for a state that should not be reached (Kotlin's error(message)). */
    public static IllegalStateException create(String message) {
        return new IllegalStateException(message);
    }
}
