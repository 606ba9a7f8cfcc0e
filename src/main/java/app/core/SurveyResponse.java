/*
 * Value object pairing a survey response type with an optional message, with equality, hashing and
 * text output over both fields. Two responses are equal when their types are the same reference
 * and EqualityUtils finds their messages equal.
 */
package app.core;

import dralalio.launcher.usage.survey.SerializableSurveyResponse$Companion;
import dralalio.launcher.usage.survey.SurveyResponseType;

public final class SurveyResponse {
    public static final SerializableSurveyResponse$Companion Companion = new SerializableSurveyResponse$Companion();
    public final SurveyResponseType type;
    public final CharSequence additionalMessage;

    public SurveyResponse(SurveyResponseType type, CharSequence additionalMessage) {
        this.type = type;
        this.additionalMessage = additionalMessage;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SurveyResponse)) return false;
        SurveyResponse that = (SurveyResponse) other;
        if (type != that.type) return false;
        return EqualityUtils.areEqual(additionalMessage, that.additionalMessage);
    }

    public final int hashCode() {
        // type must be non-null here, or hashCode throws.
        int result = type.hashCode();
        CharSequence msg = additionalMessage;
        // A null message contributes 0, so a type hashing to 5 with no message gives 5 * 31 + 0 =
        // 155.
        int msgHash = msg == null ? 0 : msg.hashCode();
        return result * 31 + msgHash;
    }

    public final String toString() {
        return "SerializableSurveyResponse(type=" + type + ", additionalMessage=" + additionalMessage + ")";
    }
}
