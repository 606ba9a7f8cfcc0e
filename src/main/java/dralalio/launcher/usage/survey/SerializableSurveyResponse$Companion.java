package dralalio.launcher.usage.survey;

/** The companion of the serializable survey response (app.core.SurveyResponse); its callers use no members. */
public final class SerializableSurveyResponse$Companion {
}
