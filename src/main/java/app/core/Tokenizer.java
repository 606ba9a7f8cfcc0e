package app.core;

import com.ezylang.evalex.parser.ParseException;
import com.ezylang.evalex.parser.Token;

import java.util.List;

/** Splits a calculator expression into tokens; EvalEx's tokenizer does the work. */
public final class Tokenizer {
    private final com.ezylang.evalex.parser.Tokenizer tokenizer;

    public Tokenizer(String expression, CalculatorConfiguration configuration) {
        this.tokenizer = new com.ezylang.evalex.parser.Tokenizer(expression, configuration.getEvalEx());
    }

    public List<Token> tokenize() throws ParseException {
        return tokenizer.parse();
    }
}
