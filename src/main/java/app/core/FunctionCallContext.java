package app.core;

import com.ezylang.evalex.parser.Token;

/**
 * One token of a calculator expression, as EvalEx's tokenizer reads it: where it starts, its text,
 * its kind and the function or operator that it names. Functions and errors receive it as the
 * context of a call; EvalEx's exceptions take the token itself.
 */
public final class FunctionCallContext {
    public enum TokenKind {
        NUMBER_LITERAL,
        STRING_LITERAL,
        VARIABLE_OR_CONSTANT,
        PREFIX_OPERATOR,
        POSTFIX_OPERATOR,
        INFIX_OPERATOR,
        ARRAY_INDEX,
        STRUCTURE_SEPARATOR,
        FUNCTION
    }

    private final Token token;

    public FunctionCallContext(Token token) {
        this.token = token;
    }

    public Token getToken() {
        return token;
    }

    /** The token's text: a literal, a name or an operator. */
    public String getValue() {
        return token.getValue();
    }

    /** The text of the call, for error messages. */
    public String getExpression() {
        return token.getValue();
    }

    /** The kinds of the nodes that EvalEx's parser leaves in a tree carry the same names. */
    public TokenKind getKind() {
        return TokenKind.valueOf(token.getType().name());
    }

    public Function getFunction() {
        return Function.of(token.getFunctionDefinition());
    }

    public Operator getOperator() {
        return new Operator(token.getOperatorDefinition());
    }

    @Override
    public String toString() {
        return token.toString();
    }
}
