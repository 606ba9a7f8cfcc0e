package app.core;

/** A font found by its name (a system or downloadable font), with the query it answers and its variant. */
public final class NamedFontSource implements FontSource {
    public final String name;
    public final FontQuery query;
    public final FontVariant variant;

    public NamedFontSource(String name, FontQuery query, FontVariant variant) {
        this.name = name;
        this.query = query;
        this.variant = variant;
    }
}
