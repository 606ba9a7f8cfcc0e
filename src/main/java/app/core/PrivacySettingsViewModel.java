package app.core;

/**
 * What the privacy settings sheet (DialogActionHandler 15) edits: the consent store's switches, the
 * marketing analytics and the functional (error and interaction) analytics.
 */
public interface PrivacySettingsViewModel extends ConsentStore {
}
