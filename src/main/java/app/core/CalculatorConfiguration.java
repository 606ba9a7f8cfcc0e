/*
 * Builds the calculator's configuration on EvalEx's default one with extra registered functions,
 * and copies EvalEx's default constants into a case-insensitive map once, at construction. Most
 * getters read their setting back from EvalEx's configuration. A few are fixed here: undefined
 * variables, the recursion depth and the variable store. Each expression can draw a fresh variable
 * store from the supplier, and both constants and variables ignore case in their names.
 */
package app.core;

import com.ezylang.evalex.config.ExpressionConfiguration;

import java.math.MathContext;
import java.time.ZoneId;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * The calculator's settings. EvalEx's configuration holds the operators, the functions (the
 * calculator's own in place of EvalEx's of the same names), the number precision and the zone;
 * the rest are the calculator's own.
 */
public final class CalculatorConfiguration {
    private final ExpressionConfiguration evalEx;
    /**
     * Keyed case-insensitively, so PI and pi name one constant; the constructor fills it from
     * EvalEx's defaults.
     */
    private final Map<String, NumericValue> constants = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    /**
     * Each get() makes a new empty MapStore, so no two callers share variables.
     */
    private final Supplier<VariableStore> variableStoreSupplier = MapStore::new;

    private CalculatorConfiguration(ExpressionConfiguration evalEx) {
        this.evalEx = evalEx;
        // Converts every EvalEx default constant once; later changes to this map are not seen by
        // EvalEx's configuration.
        evalEx.getDefaultConstants().forEach((name, value) -> constants.put(name, NumericValue.fromEvalEx(value)));
    }

    @SuppressWarnings("unchecked")
    public static CalculatorConfiguration defaultConfig() {
        // Each function is wrapped in Function.Registered before EvalEx takes it, keyed by the
        // name that an expression calls it by.
        return new CalculatorConfiguration(ExpressionConfiguration.defaultConfiguration().withAdditionalFunctions(
                Map.entry("ASIN", new Function.Registered(new ArcSinFunction())),
                Map.entry("ATANR", new Function.Registered(new AtanFunction())),
                Map.entry("ATANH", new Function.Registered(new AtanhFunction())),
                Map.entry("COTR", new Function.Registered(new CotangentFunction())),
                Map.entry("SEC", new Function.Registered(new SecantFunction())),
                Map.entry("RAD", new Function.Registered(new DegreesFunction())),
                Map.entry("SUM", new Function.Registered(new SumFunction())),
                Map.entry("SWITCH", new Function.Registered(new SwitchFunction())),
                Map.entry("DT_DURATION_NEW", new Function.Registered(new DurationFunction())),
                Map.entry("DT_DURATION_PARSE", new Function.Registered(new DurationParser())),
                Map.entry("DT_TODAY", new Function.Registered(new TimeZoneFunction()))));
    }

    ExpressionConfiguration getEvalEx() {
        return evalEx;
    }

    public Supplier<VariableStore> getVariableStoreSupplier() {
        return variableStoreSupplier;
    }

    public Map<String, NumericValue> getConstants() {
        return constants;
    }

    public MathContext getMathContext() {
        return evalEx.getMathContext();
    }

    public boolean isAllowUndefinedVariables() {
        // A fixed false, whatever EvalEx's own setting says.
        return false;
    }

    /** Depth counts about two steps per nesting level (see Expression.evaluateNode). */
    public int getMaxRecursionDepth() {
        return 2000;
    }

    /** -1: intermediate results are not rounded. */
    public int getDecimalPlacesIntermediate() {
        // Reads EvalEx's rounding places rather than a separate intermediate setting, so both
        // follow one value.
        return evalEx.getDecimalPlacesRounding();
    }

    public int getDecimalPlacesResult() {
        return evalEx.getDecimalPlacesResult();
    }

    public boolean isStripTrailingZeros() {
        return evalEx.isStripTrailingZeros();
    }

    public boolean isAllowOverwriteConstants() {
        return evalEx.isAllowOverwriteConstants();
    }

    public ZoneId getZoneId() {
        return evalEx.getZoneId();
    }

    /** Variables by name, whatever their case. */
    private static final class MapStore implements VariableStore {
        /**
         * The TreeMap ignores case, so put("X", v) then get("x") finds v.
         */
        private final Map<String, NumericValue> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        @Override
        public NumericValue get(String name) {
            return values.get(name);
        }

        @Override
        public void put(String name, NumericValue value) {
            values.put(name, value);
        }
    }
}
