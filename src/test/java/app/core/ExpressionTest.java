/*
 * Runs typed calculator expressions through Expression and compares the string of each result. It
 * covers operator precedence, a function taking any number of arguments, and a bound variable. It
 * also checks that SWITCH's unchosen results are never evaluated. Finally, out-of-range arguments,
 * a zero argument and an unknown name must fail with EvaluationException carrying the token or
 * message.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ezylang.evalex.EvaluationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calculator: EvalEx parses, the app's Expression walks the tree with its own functions. */
@RunWith(RobolectricTestRunner.class)
public class ExpressionTest {

    /**
     * Evaluates with no variables bound and returns the result as text.
     */
    private static String result(String expression) throws Exception {
        return new Expression(expression).evaluate().asString();
    }

    @Test
    public void typedExpressionGivesItsResult() throws Exception {
        // Multiplication first: 2*3 = 6, plus 1 gives 7.
        assertEquals("7", result("1+2*3"));
        assertEquals("6", result("SUM(1, 2, 3)"));
        // withVariable binds x before evaluation: 21*2 = 42.
        assertEquals("42", new Expression("x*2").withVariable("x", 21).evaluate().asString());
    }

    @Test
    public void lazyArgumentsAreEvaluatedOnlyWhenChosen() throws Exception {
        // SWITCH's results are lazy: the unchosen 1/0 is never evaluated; an unpaired last value is the default.
        assertEquals("10", result("SWITCH(1, 1, 10, 2, 1/0)"));
        // The selector 5 matches neither 1 nor 2, so the unpaired 30 is taken.
        assertEquals("30", result("SWITCH(5, 1, 10, 2, 20, 30)"));
    }

    @Test
    public void rejectedArgumentsAndUnknownNamesFailWithTheirToken() {
        // 2 lies outside the range ASIN accepts, and the exception names the function's token.
        EvaluationException outOfRange = assertThrows(EvaluationException.class, () -> result("ASIN(2)"));
        assertEquals("ASIN", outOfRange.getTokenString());
        assertEquals("Parameter must not be zero",
                assertThrows(EvaluationException.class, () -> result("COTR(0)")).getMessage());
        // An unbound name fails at evaluation with the name quoted in the message.
        assertEquals("Variable or constant value for 'y' not found",
                assertThrows(EvaluationException.class, () -> result("y + 1")).getMessage());
    }
}
