/*
 * Function with one argument, "value", that parses it as an ISO-8601 duration and converts the
 * result to the expression's value type.
 */
package app.core;

import java.time.Duration;

@FunctionParam(name = "value")
public class DurationParser extends FunctionBase {
    @Override
    public NumericValue evaluate(Expression expression, FunctionCallContext context, NumericValue... args) {
        String durationString = args[0].asString();
        // Text such as "PT1H30M" gives 90 minutes; text not in that form makes Duration.parse
        // throw DateTimeParseException.
        var value = Duration.parse(durationString);
        return expression.toValue(value);
    }
}
