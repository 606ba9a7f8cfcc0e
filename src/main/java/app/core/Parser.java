package app.core;

import com.ezylang.evalex.parser.ParseException;
import com.ezylang.evalex.parser.ShuntingYardConverter;
import com.ezylang.evalex.parser.Token;

import java.util.List;

/** Turns a calculator expression's tokens into a tree; EvalEx's shunting-yard converter does the work. */
public final class Parser {
    private final ShuntingYardConverter converter;

    public Parser(String expression, List<Token> tokens, CalculatorConfiguration configuration) {
        this.converter = new ShuntingYardConverter(expression, tokens, configuration.getEvalEx());
    }

    public Node parse() throws ParseException {
        return new Node(converter.toAbstractSyntaxTree());
    }
}
