/*
 * Expression function that builds a Duration from days plus optional hours, minutes, seconds,
 * milliseconds and nanoseconds given in that order. Missing trailing parts count as zero, and
 * arguments past the sixth are ignored.
 */
package app.core;

import java.time.Duration;

@FunctionName(name = "value")
@FunctionSignature({
    @FunctionParam(name = "days"), @FunctionParam(name = "parameters", isVarArg = true)
})
public class DurationFunction
    extends FunctionBase
{
    // Reads only the first argument, as a millisecond count; any further arguments are ignored.
    public NumericValue evaluateDuration(Expression expression, FunctionCallContext fcc, NumericValue... args) {
        return expression.toValue(Duration.ofMillis(args[0].asNumber().longValue()));
    }

    @Override
    public NumericValue evaluate(Expression expression, FunctionCallContext ctx, NumericValue... args)
    {
        int argCount = args.length;
        
        // args[0] is read without a length check, so a call with no arguments throws
        // ArrayIndexOutOfBoundsException.
        int days = args[0]
            .getValue()
            .intValue();
        
        int hours = argCount >= 2
            ? args[1].getValue().intValue()
            : 0;
        
        int minutes = argCount >= 3
            ? args[2].getValue().intValue()
            : 0;
        
        
        int seconds = argCount >= 4
            ? args[3].getValue().intValue()
            : 0;
        
        int millis = argCount >= 5
            ? args[4].getValue().intValue()
            : 0;
        
        // Nanos is read when six or more arguments are given.
        int nanos = argCount >= 6
            ? args[5].getValue().intValue()
            : 0;
        
        // The parts are summed, so arguments (1, 2, 30) give 26 hours 30 minutes and negative
        // values subtract.
        Duration v = Duration
            .ofDays(days)
            .plusHours(hours)
            .plusMinutes(minutes)
            .plusSeconds(seconds)
            .plusMillis(millis)
            .plusNanos(nanos);
        
        return expression.toValue(v);
    }
}
