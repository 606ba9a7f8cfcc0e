package app.core;

/**
 * One token of a calculator expression: where it starts, its text and its kind. Functions and
 * errors receive it as the context of a call.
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

    private final int startPosition;
    private final String value;
    private final TokenKind kind;

    public FunctionCallContext(int startPosition, String value, TokenKind kind) {
        this.startPosition = startPosition;
        this.value = value;
        this.kind = kind;
    }

    /** The token's text: a literal, a name or an operator. */
    public String getValue() {
        return value;
    }

    /** The text of the call, for error messages. */
    public String getExpression() {
        return value;
    }

    public TokenKind getKind() {
        return kind;
    }

    @Override
    public String toString() {
        return kind + "(" + value + ") at " + startPosition;
    }
}
