package app.core;

/**
 * A text with the function that maps values for it. A label's normalized form is one
 * ({@link UserInfo}); ConverterRegistry hands out one whose mapper converts bound values.
 */
public class Converter {
    /** The text. */
    public final String kind;
    /** The function that maps a value, or null. */
    public final Object mapper;

    public Converter(String kind, Object mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }
}
