package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formats a string resource whose arguments are styled text: each %s or %n$s placeholder is
 * replaced by the argument's text with its spans kept (String.format would drop them), and %%
 * becomes %.
 */
public final class StyledStrings {
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s|%%");

    private StyledStrings() {
    }

    public static SpannableStringBuilder format(Context context, int resId, FormatArg[] args) {
        String template = context.getString(resId);
        SpannableStringBuilder result = new SpannableStringBuilder();
        Matcher matcher = PLACEHOLDER.matcher(template);
        int nextIndex = 0;
        int end = 0;
        while (matcher.find()) {
            result.append(template, end, matcher.start());
            if (matcher.group().equals("%%")) {
                result.append('%');
            } else {
                String position = matcher.group(1);
                int index = position != null ? Integer.parseInt(position) - 1 : nextIndex++;
                result.append(args[index].text);
            }
            end = matcher.end();
        }
        result.append(template, end, template.length());
        return result;
    }
}
