package app.core;

/** The search's normalizer: the query without accents, in lower case (as NameNormalizer reads names); null stays null. */
public final class TextNormalizerImpl implements TextNormalizer {
    private final NameNormalizer names = new NameNormalizer();

    public String normalize(String text, boolean keepCase) {
        return text == null ? null : keepCase ? text : names.normalize(text);
    }
}
