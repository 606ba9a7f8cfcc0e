/*
 * Settings page that adds nothing to SettingsBase.
 */
package app.core;

public final class EmptySettingsPage extends SettingsBase {}
