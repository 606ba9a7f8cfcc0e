/*
 * Serializer adapter whose behavior depends on kind. Kind 0 wraps encoder input in a
 * YearMonthEncoding, kind 1 unwraps a held value, and any other kind builds a YearMonth from year
 * and month fields. getDescriptor picks a matching descriptor singleton using the same kind.
 * getSerializer returns the stored serializer for every kind.
 */
package app.core;

import java.time.DateTimeException;
import java.time.YearMonth;

public final class YearMonthAdapter extends SerializerBase {

    public final int kind;
    public final SerializerType serializer;

    public YearMonthAdapter(final SerializerType serializer, final int kind) {
        super();
        this.kind = kind;
        this.serializer = serializer;
    }

    @Override
    public final SerializerType getSerializer() {
        int currentKind = this.kind;
        SerializerType currentSerializer = this.serializer;
        return currentKind != 0 ? (currentKind != 1 ? currentSerializer : currentSerializer) : currentSerializer;
    }

    @Override
    public final Object convert(final FieldSource descriptorArg) {
        switch (kind) {
        case 0:
            EncoderInput input = (EncoderInput) descriptorArg;
            return new YearMonthEncoding(input);
        case 1:
            return ((ValueHolder)descriptorArg).getValue();
        default:
            // The default branch covers every kind other than 0 and 1, including negative values.
            YearMonthFields finalYearMonthDefinition = (YearMonthFields)descriptorArg;
            Number year = finalYearMonthDefinition.year;
            String yearKey = "year";
            // Each field goes through requireValue under its key name before it is unboxed with
            // intValue.
            YearMonthValidator.requireValue(yearKey, year);
            int requiredYear = year.intValue();
            Number monthNumber = finalYearMonthDefinition.monthNumber;
            String monthKey = "monthNumber";
            YearMonthValidator.requireValue(monthKey, monthNumber);
            int requiredMonthNumber = monthNumber.intValue();
            YearMonth requiredYearMonth = null;
            try {
                // YearMonth.of rejects out-of-range input, such as month 0 or month 13, with a
                // DateTimeException, which is rethrown wrapped in an IllegalArgumentException.
                requiredYearMonth = YearMonth.of(requiredYear, requiredMonthNumber);
            } catch (DateTimeException e) {
                throw new IllegalArgumentException(e);
            }
            return new YearMonthValue(requiredYearMonth);
        }
    }

    @Override
    public final FieldSource getDescriptor() {
        int i = this.kind;
        switch (i) {
        case 0:
            return EncoderDescriptor.INSTANCE;
        case 1:
            return ValueDescriptor.INSTANCE;
        default:
            return YearMonthValidator.INSTANCE;
        }
    }
}
