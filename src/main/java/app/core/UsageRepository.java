package app.core;

/**
 * The app usage source as the container hands it out (AppUsageLoader is the one); its callers call
 * no member of it through this type.
 */
public interface UsageRepository {
}
