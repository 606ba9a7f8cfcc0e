package app.core;

import java.util.List;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/**
 * One question of a survey: its title, an optional subtitle and description (shown above the
 * answers), the answers, and whether several may be picked and "other" and "decline" are offered.
 */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String id;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final List options;
    public final boolean multiSelect;
    public final boolean allowOther;
    public final boolean allowDecline;

    public SurveyQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence subtitle, CharSequence description, List options, boolean multiSelect, boolean allowOther, boolean allowDecline) {
        this.type = type;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.options = options;
        this.multiSelect = multiSelect;
        this.allowOther = allowOther;
        this.allowDecline = allowDecline;
    }

    /** A single-choice question without "other" and "decline". */
    public SurveyQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence subtitle, CharSequence description, List options) {
        this(type, id, title, subtitle, description, options, false, false, false);
    }

    /**
     * defaults marks the flags left at false: 128 multiSelect, 256 allowOther, 512 allowDecline;
     * an unmarked flag is true.
     */
    public SurveyQuestion(SurveyQuestionType type, String id, CharSequence title, CharSequence subtitle, CharSequence description, List options, int defaults) {
        this(type, id, title, subtitle, description, options, (defaults & 128) == 0, (defaults & 256) == 0, (defaults & 512) == 0);
    }
}
