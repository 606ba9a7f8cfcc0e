package app.core;

/**
 * A type that PaywallBenefitsKt names (as resolver). Its callers read none of its members yet, so
 * it declares none.
 */
public interface BlurParams {
}
