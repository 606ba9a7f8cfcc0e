package app.core;

/** The store of survey answers, resolved from the app's container. */
public interface SurveyStore {
}
