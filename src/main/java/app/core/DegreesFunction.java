/*
 * Expression function bound to the name "degrees" by its annotation.
 */
package app.core;

// Converts its argument from degrees to radians.
@FunctionName(name = "degrees")
public class DegreesFunction extends FunctionBase {

	@Override
	public NumericValue evaluate(Expression expression, FunctionCallContext context, NumericValue... arguments) {
		// Reads only the first argument; for example, 180 becomes about 3.14159.
		Number number = arguments[0].getValue();
		return expression.ofDouble(Math.toRadians(number.doubleValue()));
	}
}
