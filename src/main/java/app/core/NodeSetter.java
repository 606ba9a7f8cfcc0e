package app.core;

/**
 * A type that PaywallBenefitsKt names (as setMeasurePolicy, setLocals, setKeyHash, setModifier).
 * Its callers read none of its members yet, so it declares none.
 */
public interface NodeSetter {
}
