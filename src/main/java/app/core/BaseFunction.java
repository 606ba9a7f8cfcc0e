package app.core;

import java.math.BigDecimal;

/** A calculator function that folds its arguments into a running total. */
public abstract class BaseFunction extends FunctionBase {

    /**
     * Adds a number to the total (a null total starts with it); with flattenArrays, an array's
     * elements are folded in one by one.
     */
    protected BigDecimal addValue(BigDecimal sum, NumericValue value, boolean flattenArrays) {
        if (flattenArrays && value.isArray()) {
            for (NumericValue element : value.getArray()) {
                sum = addValue(sum, element, true);
            }
            return sum;
        }
        return sum == null ? value.getNumberValue() : sum.add(value.getNumberValue());
    }
}
