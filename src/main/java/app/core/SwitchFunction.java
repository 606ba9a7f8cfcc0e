/*
 * EvalEx function that returns the result paired with the first case value equal to the switch
 * value, else a trailing default, else null. Lazy parameters stay deferred until resolve evaluates
 * them, so results that are not chosen are never computed.
 */
package app.core;

import com.ezylang.evalex.EvaluationException;

@ParameterSpecs(
    {
        @ParameterSpec(name = "expression"),
        @ParameterSpec(name = "value1"),
        @ParameterSpec(name = "result1", isLazy = true),
        @ParameterSpec(name = "additionalValues", isVarArg = true, isLazy = true),
    })
public class SwitchFunction extends FunctionBase {

  private NumericValue resolve(Expression expression, NumericValue parameter)
      throws EvaluationException {
    if (parameter.isDeferred()) {
      return expression.evaluateTree(parameter.getDeferredNode());
    }
    return parameter;
  }

  // Case values and results follow the switch value in pairs; an unpaired last value is the default.
  @Override
  public NumericValue evaluate(
      Expression expression, FunctionCallContext callContext, NumericValue... parameterValues)
      throws EvaluationException {
    NumericValue result = NumericValue.NULL_VALUE;
    NumericValue switchValue = parameterValues[0];
    int i = 1;
    while (i < parameterValues.length) {
      int j = i;
      i += 2;
      // Example: for switch, 1, "a", 2, "b", "z" (length 6), pairs at 1 and 3 are compared; j=5
      // has no partner, so "z" is returned unless a pair matched first.
      if (j + 1 >= parameterValues.length) {
        result = parameterValues[j];
      } else {
        NumericValue caseValue = resolve(expression, parameterValues[j]);
        // Null matches null; otherwise the types must match before compareTo is trusted.
        if (switchValue.isNullValue() && caseValue.isNullValue()
            || switchValue.getType() == caseValue.getType()
                && switchValue.compareTo(caseValue) == 0) {
          result = parameterValues[j+1];
          break;
        }
      }
    }
    return resolve(expression, result);
  }
}
