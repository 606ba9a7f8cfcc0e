package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

/** One answer of a survey question: its label (title), an optional detail (subtitle) and icon. */
public final class SurveyOption {
    public final SurveyResponseType type;
    public final CharSequence label;
    public final CharSequence detail;
    public final int iconRes;
    public final CharSequence title;
    public final CharSequence subtitle;

    public SurveyOption(SurveyResponseType type, CharSequence label, CharSequence detail, int iconRes) {
        this.type = type;
        this.label = label;
        this.detail = detail;
        this.iconRes = iconRes;
        this.title = label;
        this.subtitle = detail;
    }

    /** An answer without a detail; defaults marks 8 when it has no icon either. */
    public SurveyOption(SurveyResponseType type, CharSequence label, int iconRes, int defaults) {
        this(type, label, null, (defaults & 8) != 0 ? 0 : iconRes);
    }
}
