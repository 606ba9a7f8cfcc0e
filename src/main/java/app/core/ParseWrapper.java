package app.core;

/** A parse result kept for later reading, as the lazy that parses it hands it out. */
public final class ParseWrapper {
    public final ParseResult result;

    public ParseWrapper(ParseResult result) {
        this.result = result;
    }
}
