package app.core;

/**
 * Bound by the usage breaker's module (SetupActions 13, ComponentDefinitions 23) as a singleton, made new with nothing
 * to hand it; no caller reaches a member of it. SetupActions 17 binds it under SurveyEntry as well, the name of an
 * unrelated instance factory.
 */
public final class DefaultSurveyEntry {
}
