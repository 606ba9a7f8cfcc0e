package app.core;

import android.content.Context;

/**
 * The texts of a dialog built in steps: each call puts one text into the builder and returns the
 * next one, which the caller hands on (a title, then its message; a message, then its button).
 */
public final class DialogTexts {
    private DialogTexts() {
    }

    /** Sets the title from titleRes and returns the text of messageRes, the dialog's message. */
    public static CharSequence titleAndMessage(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        builder.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    public static CharSequence applyTitle(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return titleAndMessage(context, titleRes, builder, messageRes);
    }

    /**
     * Sets the message from messageRes (flags as DialogBuilder.setMessage takes them) and returns the
     * text of buttonRes, the button that follows it.
     */
    public static CharSequence createMessage(Context context, int messageRes, DialogBuilder builder, int flags, int buttonRes) {
        DialogBuilder.setMessage(builder, context.getText(messageRes), flags);
        return context.getText(buttonRes);
    }

    public static CharSequence applyMessage(Context context, int messageRes, DialogBuilder builder, int flags, int buttonRes) {
        return createMessage(context, messageRes, builder, flags, buttonRes);
    }

    // The same two steps under the names other callers use.

    public static CharSequence titledMessage(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return titleAndMessage(context, titleRes, builder, messageRes);
    }

    public static CharSequence withTitle(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return titleAndMessage(context, titleRes, builder, messageRes);
    }

    public static CharSequence formatMessage(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return titleAndMessage(context, titleRes, builder, messageRes);
    }

    public static CharSequence buildDescription(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return titleAndMessage(context, titleRes, builder, messageRes);
    }

    public static CharSequence resolveMessage(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return titleAndMessage(context, titleRes, builder, messageRes);
    }

    public static CharSequence resolveLabel(Context context, int messageRes, DialogBuilder builder, int flags, int buttonRes) {
        return createMessage(context, messageRes, builder, flags, buttonRes);
    }

    public static CharSequence withMessage(Context context, int messageRes, DialogBuilder builder, int flags, int buttonRes) {
        return createMessage(context, messageRes, builder, flags, buttonRes);
    }

    public static CharSequence messageWithLink(Context context, int messageRes, DialogBuilder builder, int flags, int buttonRes) {
        return createMessage(context, messageRes, builder, flags, buttonRes);
    }
}
