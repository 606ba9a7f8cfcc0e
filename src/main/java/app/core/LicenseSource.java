package app.core;

/**
 * Where a Pro licence comes from (ExternalLicense: bought outside Google Play).
 */
public interface LicenseSource {
}
