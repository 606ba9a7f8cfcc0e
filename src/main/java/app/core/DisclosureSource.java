package app.core;

/** What an onboarding's accessibility disclosure is shown from (DisclosureObserver keeps it). */
public interface DisclosureSource {
}
