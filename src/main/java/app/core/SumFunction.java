/*
 * Evaluates a sum by folding every numeric argument through addValue, then converting the final
 * total back into a value.
 */
package app.core;

import java.math.BigDecimal;

@FunctionSignature(value = {
        @FunctionParam(name = "firstValue"),
        @FunctionParam(name = "value", isVarArg = true),
})
public class SumFunction extends BaseFunction {

    @Override
    public NumericValue evaluate(Expression expression, FunctionCallContext functionCallContext,
                                 NumericValue... values) {
        // The total starts as null, so the first addValue call has no previous total; with no
        // arguments toValue receives null.
        BigDecimal sum = null;
        for (NumericValue value : values) {
            sum = addValue(sum, value, true);
        }
        return expression.toValue(sum);
    }
}
