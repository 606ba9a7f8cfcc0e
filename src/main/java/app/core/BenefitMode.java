package app.core;

/** The mode that the purchase screen's fair-prices item is built in, as its suspended frame keeps it (ProActivityContinuation). */
public final class BenefitMode {
}
