package dralalio.launcher.usage.survey;

import java.util.Locale;

/** Questions of the in-app surveys. */
public enum SurveyQuestionType {
    PHONE_SATISFACTION, USAGE_BREAKER_AWARENESS, USAGE_BREAKER_REDUCE_UNWANTED, USAGE_BREAKER_PHONE_USAGE_AFTER, USAGE_BREAKER_IMPROVEMENTS, USAGE_BREAKER_CONTINUE, USAGE_BREAKER_OTHER_FEEDBACK;

    /** The name the usage report and the SurveyResponse table store. */
    private final String serialized = name().toLowerCase(Locale.ROOT);

    public String getSerialized() {
        return serialized;
    }
}
