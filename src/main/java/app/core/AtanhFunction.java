/*
 * Evaluates the inverse hyperbolic tangent of one numeric argument and rejects any input whose
 * magnitude is 1 or more.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

/**
 * Implements the atanh() function.
 */
@FunctionParam(name = "value")
public class AtanhFunction extends FunctionBase {
	@Override
	public NumericValue evaluate(Expression expression, FunctionCallContext functionCallContext, NumericValue... parameterValues)
			throws EvaluationException {

		double value = parameterValues[0].getNumberValue().doubleValue();
		if (Math.abs(value) >= 1) {
			throw new EvaluationException(functionCallContext.getToken(), "Absolute value must be less than 1");
		}
		// Computes 0.5·ln((1+x)/(1−x)); for x = 0.5 this is 0.5·ln 3 ≈ 0.549.
		return expression.toValue((Math.log((1 + value) / (1 - value))) * 0.5);
	}
}
