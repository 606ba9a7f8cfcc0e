package app.core;

/**
 * Base of the small configuration values such as IntConfig.
 */
public abstract class BaseConfig {
}
