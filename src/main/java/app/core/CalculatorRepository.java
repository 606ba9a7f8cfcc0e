package app.core;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.parser.ParseException;

/**
 * The search's calculator (the search settings' calculator tile: a calculation typed in the search field shows its
 * result), bound by the root module (ModuleRegistry, ManagerDefinitions 12) as a singleton, with CloseHandlers 23 on
 * close.
 */
public final class CalculatorRepository {

    /**
     * The result of text as a calculation (Expression), or null when it is none: text without a digit (a name, or a
     * letter that names a constant such as e), text that does not parse or evaluate to a number, or a number that is
     * its own result.
     */
    public String calculate(String text) {
        String trimmed = text.trim();
        if (!trimmed.matches(".*\\d.*")) return null;
        try {
            NumericValue value = new Expression(trimmed).evaluate();
            if (!value.isNumber()) return null;
            String result = value.getNumberValue().toPlainString();
            return result.equals(trimmed) ? null : result;
        } catch (EvaluationException | ParseException e) {
            return null;
        }
    }
}
