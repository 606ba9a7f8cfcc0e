package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;

import androidx.lifecycle.LifecycleOwner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope of an activity's lifecycle (its lifecycleScope, cancelled when the activity is
 * destroyed), under the names that its Java callers use (ActivityScopes); and the dialogs' styled
 * texts: a string resource whose placeholders are filled with styled parts.
 */
public final class ActivityScopesKt {
    private ActivityScopesKt() {
    }

    /** Fails (IllegalArgumentException) unless the script function got exactly count arguments. */
    public static void checkArgs(int count, String function, java.util.List args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(function + " takes " + count + " argument(s), got " + args.size());
        }
    }

    /** A new track holding the same values as track (Compose's AnimationVector.copy). */
    public static FloatTrack copyOf(FloatTrack track) {
        FloatTrack copy = track.newInstance();
        for (int i = 0; i < track.size(); i++) {
            copy.set(i, track.get(i));
        }
        return copy;
    }

    public static CoroutineScope activityScope(LifecycleOwner owner) {
        return ActivityScopes.of(owner);
    }

    public static CoroutineScope getScope(LifecycleOwner owner) {
        return ActivityScopes.of(owner);
    }

    public static CoroutineScope scopeFor(LifecycleOwner owner) {
        return ActivityScopes.of(owner);
    }

    /** scope itself; Kotlin's checkNotNull: an IllegalStateException while there is none (a billing row's scope). */
    public static CoroutineScope checkNotNull(CoroutineScope scope) {
        if (scope == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return scope;
    }

    /** A placeholder of a string resource: %s, or %n$s for the n-th argument. */
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s");

    /**
     * The text of resId with each placeholder replaced by its argument: a TextSpanItem in its style
     * (CODE monospace, ITALIC, LINK and LINK_WITH_ICON underlined, BOLD; PLAIN as it is), any other
     * text as it is, spans kept.
     */
    /** formatText under the name the theme dialogs call (ProThemeDialogAction). */
    public static CharSequence getStyledString(Context context, int resId, Object... args) {
        return formatText(context, resId, args);
    }

    public static CharSequence formatText(Context context, int resId, Object... args) {
        CharSequence template = context.getText(resId);
        SpannableStringBuilder text = new SpannableStringBuilder(template);
        Matcher matcher = PLACEHOLDER.matcher(template);
        int shift = 0;
        int next = 0;
        while (matcher.find()) {
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            CharSequence part = styled(args[index]);
            text.replace(matcher.start() + shift, matcher.end() + shift, part);
            shift += part.length() - (matcher.end() - matcher.start());
        }
        return text;
    }

    public static CharSequence formatStyled(Context context, int resId, Object... args) {
        return formatText(context, resId, args);
    }

    public static CharSequence formatStyledText(Context context, int resId, Object... args) {
        return formatText(context, resId, args);
    }

    public static CharSequence formatArgs(Context context, int resId, Object... args) {
        return formatText(context, resId, args);
    }

    public static CharSequence formatWithSpans(Context context, int resId, Object... args) {
        return formatText(context, resId, args);
    }

    /** Where a setting is found: the titles of the screens that lead to it (Checks.buildSettingsPath). */
    public static CharSequence formatSettingsPath(Context context, int... titleRes) {
        return Checks.buildSettingsPath(context, titleRes);
    }

    private static CharSequence styled(Object part) {
        if (!(part instanceof TextSpanItem)) {
            return part instanceof CharSequence ? (CharSequence) part : String.valueOf(part);
        }
        TextSpanItem item = (TextSpanItem) part;
        Object span;
        switch (item.style) {
            case 2:
                span = new TypefaceSpan("monospace");
                break;
            case 3:
                span = new StyleSpan(Typeface.ITALIC);
                break;
            case 4:
            case 5:
                span = new UnderlineSpan();
                break;
            case 6:
                span = new StyleSpan(Typeface.BOLD);
                break;
            default:
                return item.text;
        }
        SpannableString text = new SpannableString(item.text);
        text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static CharSequence buildPath(Context context, int... titleRes) {
        return Checks.buildSettingsPath(context, titleRes);
    }
}
