/*
 * Each value is a tag plus an untyped payload, and every getter casts the payload by the tag, so
 * the two must always match. Factories and fromEvalEx are the only places that pair them.
 * Conversion to and from EvalEx recurses through arrays and structures one element at a time,
 * building new lists and maps. getValue, numberValue, getNumber and asNumber all forward to
 * getNumberValue, so changing it changes every reader.
 */
package app.core;

import com.ezylang.evalex.data.EvaluationValue;

import java.math.BigDecimal;
import java.math.MathContext;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A value of the calculator's expressions: a number, a string, a boolean, a point in time, a
 * duration, an array, a structure, an unevaluated tree (a lazy argument) or null. Numbers are kept
 * as BigDecimal; the functions read them under several names. EvalEx's values, which its operators
 * and functions take, convert both ways.
 */
public final class NumericValue implements Comparable<NumericValue> {
    public enum Type { NUMBER, STRING, BOOLEAN, DATE_TIME, DURATION, ARRAY, STRUCTURE, EXPRESSION, NULL }

    /**
     * The payload is null, so asString returns null and compareTo sorts this value first; EMPTY is
     * this same instance.
     */
    public static final NumericValue NULL_VALUE = new NumericValue(Type.NULL, null);
    /** What an undefined variable or field reads as when undefined names are allowed. */
    public static final NumericValue EMPTY = NULL_VALUE;

    /**
     * Decides the payload's class: BigDecimal, String, Boolean, Instant, Duration, List of
     * NumericValue, Map of String to NumericValue, Node, or null for NULL.
     */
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

    /** A Java value as EvalEx converts it (numbers in the configuration's precision); a tree stays unevaluated. */
    public static NumericValue fromObject(Object value, CalculatorConfiguration configuration) {
        // A value that is already converted passes through as is, so converting twice is harmless.
        if (value instanceof NumericValue) {
            return (NumericValue) value;
        }
        // A Node is tagged EXPRESSION before EvalEx sees it, so it stays unevaluated.
        if (value instanceof Node) {
            return new NumericValue(Type.EXPRESSION, value);
        }
        return fromEvalEx(EvaluationValue.of(value, configuration.getEvalEx()));
    }

    public static NumericValue fromEvalEx(EvaluationValue value) {
        // EvalEx's data type picks the tag; any data type without its own case becomes NULL_VALUE.
        switch (value.getDataType()) {
            case NUMBER:
                return ofNumber(value.getNumberValue());
            case STRING:
                return ofString(value.getStringValue());
            case BOOLEAN:
                return new NumericValue(Type.BOOLEAN, value.getBooleanValue());
            case DATE_TIME:
                return new NumericValue(Type.DATE_TIME, value.getDateTimeValue());
            case DURATION:
                return new NumericValue(Type.DURATION, value.getDurationValue());
            case ARRAY:
                // Elements are converted recursively, so a nested array becomes a nested ARRAY
                // value.
                List<NumericValue> array = new ArrayList<>();
                for (EvaluationValue element : value.getArrayValue()) {
                    array.add(fromEvalEx(element));
                }
                return new NumericValue(Type.ARRAY, array);
            case STRUCTURE:
                // LinkedHashMap keeps the fields in the order EvalEx hands them over.
                Map<String, NumericValue> structure = new LinkedHashMap<>();
                value.getStructureValue().forEach((name, field) -> structure.put(name, fromEvalEx(field)));
                return new NumericValue(Type.STRUCTURE, structure);
            case EXPRESSION_NODE:
                // The EvalEx tree is wrapped in a Node; toEvalEx unwraps it with getTree.
                return new NumericValue(Type.EXPRESSION, new Node(value.getExpressionNode()));
            default:
                return NULL_VALUE;
        }
    }

    static NumericValue[] fromEvalEx(EvaluationValue... values) {
        NumericValue[] converted = new NumericValue[values.length];
        for (int i = 0; i < values.length; i++) {
            converted[i] = fromEvalEx(values[i]);
        }
        return converted;
    }

    /**
     * The inverse of fromEvalEx; each cast relies on the tag matching the payload.
     */
    public EvaluationValue toEvalEx() {
        switch (type) {
            case NUMBER:
                return EvaluationValue.numberValue((BigDecimal) value);
            case STRING:
                return EvaluationValue.stringValue((String) value);
            case BOOLEAN:
                return EvaluationValue.booleanValue((Boolean) value);
            case DATE_TIME:
                return EvaluationValue.dateTimeValue((Instant) value);
            case DURATION:
                return EvaluationValue.durationValue((Duration) value);
            case ARRAY:
                List<EvaluationValue> array = new ArrayList<>();
                for (NumericValue element : getArray()) {
                    array.add(element.toEvalEx());
                }
                return EvaluationValue.arrayValue(array);
            case STRUCTURE:
                Map<String, EvaluationValue> structure = new LinkedHashMap<>();
                getStructure().forEach((name, field) -> structure.put(name, field.toEvalEx()));
                return EvaluationValue.structureValue(structure);
            case EXPRESSION:
                return EvaluationValue.expressionNodeValue(((Node) value).getTree());
            default:
                return EvaluationValue.NULL_VALUE;
        }
    }

    static EvaluationValue[] toEvalEx(NumericValue... values) {
        EvaluationValue[] converted = new EvaluationValue[values.length];
        for (int i = 0; i < values.length; i++) {
            converted[i] = values[i].toEvalEx();
        }
        return converted;
    }

    /** Reads a number literal; "0x" starts a hexadecimal integer. */
    public static NumericValue parseNumber(String literal, MathContext mathContext) {
        // The length check sends a bare "0x" to the decimal parse below. Example: "0x1F" parses
        // its digits in base 16 as 31.
        if (literal.length() > 2 && (literal.startsWith("0x") || literal.startsWith("0X"))) {
            // The MathContext rounds the integer: 0x1F3 is 499, and with precision 2 it becomes
            // 5.0E+2.
            return ofNumber(new BigDecimal(new java.math.BigInteger(literal.substring(2), 16), mathContext));
        }
        // Plain and exponent forms are both read, for example "1.5e3" gives 1500 (within the
        // context's precision).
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

    /** An argument that its function evaluates itself, if at all. */
    public boolean isExpression() {
        return type == Type.EXPRESSION;
    }

    public boolean isDeferred() {
        return isExpression();
    }

    public Node getExpression() {
        // Null for every other type, so callers check isExpression first or handle null.
        return isExpression() ? (Node) value : null;
    }

    public Node getDeferredNode() {
        return getExpression();
    }

    /** The number; a string is read as one, a boolean as 1 or 0, anything else is zero. */
    public BigDecimal getNumberValue() {
        switch (type) {
            case NUMBER:
                return (BigDecimal) value;
            case STRING:
                // Parsed without a MathContext, so the text keeps its full precision ("12.50"
                // keeps scale 2); text that is not a decimal number makes BigDecimal throw
                // NumberFormatException.
                return new BigDecimal((String) value);
            case BOOLEAN:
                return (Boolean) value ? BigDecimal.ONE : BigDecimal.ZERO;
            default:
                // DATE_TIME, DURATION, ARRAY, STRUCTURE, EXPRESSION and NULL all read as zero.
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
                // Avoids exponent notation: 1E+3 reads as "1000".
                return ((BigDecimal) value).toPlainString();
            case NULL:
                return null;
            default:
                // The payload's own text: "true" for a boolean, ISO-8601 text for an Instant, for
                // example "PT1H" for an hour's Duration.
                return value.toString();
        }
    }

    @SuppressWarnings("unchecked")
    public List<NumericValue> getArray() {
        // A value that is not an array gives an empty immutable list, so callers can loop without
        // checking the type, but cannot add to the result.
        return isArray() ? (List<NumericValue>) value : List.of();
    }

    @SuppressWarnings("unchecked")
    public Map<String, NumericValue> getStructure() {
        // As with getArray, a value that is not a structure gives an empty immutable map.
        return isStructure() ? (Map<String, NumericValue>) value : Map.of();
    }

    /** Numbers compare by value, everything else by its string form; null is below all. */
    @Override
    public int compareTo(NumericValue other) {
        // Comparing the not-null flags puts null first: null against 5 is compare(false, true),
        // which is -1, and two nulls give 0.
        if (isNull() || other.isNull()) {
            return Boolean.compare(!isNull(), !other.isNull());
        }
        if (isNumber() && other.isNumber()) {
            // BigDecimal.compareTo ignores scale, so 2.0 and 2.00 compare as equal.
            return getNumberValue().compareTo(other.getNumberValue());
        }
        // Mixed types compare as text: the number 10 against the string "9" compares "10" with "9"
        // and sorts first.
        return asString().compareTo(other.asString());
    }
}
