package app.core;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;
import java.util.Map;

/**
 * A value of the calculator's expressions: a number, a string, an array, a structure or null.
 * Numbers are kept as BigDecimal; the functions read them under several names.
 */
public final class NumericValue implements Comparable<NumericValue> {
    public enum Type { NUMBER, STRING, ARRAY, STRUCTURE, NULL }

    public static final NumericValue NULL_VALUE = new NumericValue(Type.NULL, null);
    /** What an undefined variable or field reads as when undefined names are allowed. */
    public static final NumericValue EMPTY = NULL_VALUE;

    private final Type type;
    private final Object value;

    private NumericValue(Type type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static NumericValue ofNumber(BigDecimal number) {
        return new NumericValue(Type.NUMBER, number);
    }

    public static NumericValue ofString(String string) {
        return new NumericValue(Type.STRING, string);
    }

    /** Reads a number literal; "0x" starts a hexadecimal integer. */
    public static NumericValue parseNumber(String literal, MathContext mathContext) {
        if (literal.length() > 2 && (literal.startsWith("0x") || literal.startsWith("0X"))) {
            return ofNumber(new BigDecimal(new java.math.BigInteger(literal.substring(2), 16), mathContext));
        }
        return ofNumber(new BigDecimal(literal, mathContext));
    }

    public Type getType() {
        return type;
    }

    public boolean isNumber() {
        return type == Type.NUMBER;
    }

    public boolean isArray() {
        return type == Type.ARRAY;
    }

    public boolean isStructure() {
        return type == Type.STRUCTURE;
    }

    public boolean isNull() {
        return type == Type.NULL;
    }

    public boolean isNullValue() {
        return isNull();
    }

    /** The number; a string is read as one, anything else is zero. */
    public BigDecimal getNumberValue() {
        switch (type) {
            case NUMBER:
                return (BigDecimal) value;
            case STRING:
                return new BigDecimal((String) value);
            default:
                return BigDecimal.ZERO;
        }
    }

    public BigDecimal getValue() {
        return getNumberValue();
    }

    public BigDecimal numberValue() {
        return getNumberValue();
    }

    public BigDecimal getNumber() {
        return getNumberValue();
    }

    public BigDecimal asNumber() {
        return getNumberValue();
    }

    /** Numbers are written without an exponent; null reads as null. */
    public String asString() {
        switch (type) {
            case NUMBER:
                return ((BigDecimal) value).toPlainString();
            case NULL:
                return null;
            default:
                return value.toString();
        }
    }

    @SuppressWarnings("unchecked")
    public List<NumericValue> getArray() {
        return isArray() ? (List<NumericValue>) value : List.of();
    }

    @SuppressWarnings("unchecked")
    public Map<String, NumericValue> getStructure() {
        return isStructure() ? (Map<String, NumericValue>) value : Map.of();
    }

    /** Numbers compare by value, everything else by its string form; null is below all. */
    @Override
    public int compareTo(NumericValue other) {
        if (isNull() || other.isNull()) {
            return Boolean.compare(!isNull(), !other.isNull());
        }
        if (isNumber() && other.isNumber()) {
            return getNumberValue().compareTo(other.getNumberValue());
        }
        return asString().compareTo(other.asString());
    }
}
