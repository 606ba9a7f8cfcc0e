package app.core;

/**
 * A reader of JSON text (kotlinx.serialization's lexer, which the library keeps to itself): the text it reads, where
 * it is in it, and how it fails there.
 */
public abstract class JsonLexer {
    public int position;

    /** The JSON text being read. */
    public abstract CharSequence getSource();

    /** Fails at position with message and, when not empty, the hint after it (a JsonDecodingException). */
    public void fail(String message, int position, String hint) {
        String text = hint.isEmpty() ? message : message + "\n" + hint;
        throw AppUtils2.jsonErrorAt(position, text, getSource());
    }
}
