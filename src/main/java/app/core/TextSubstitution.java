/*
 * A mutable record of a text, its replacement, a boolean flag and a cached TextLayout, with value
 * equality over all four fields.
 */
package app.core;

public final class TextSubstitution {
    public final String text;
    public String replacement;
    public boolean isShowingSubstitution;
    public TextLayout layoutCache;

    public TextSubstitution(String text, String replacement) {
        this.text = text;
        this.replacement = replacement;
        isShowingSubstitution = false;
        layoutCache = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution x = (TextSubstitution) o;
        if (!EqualityUtils.areEqual(text, x.text)) {
            return false;
        }
        if (!EqualityUtils.areEqual(replacement, x.replacement)) {
            return false;
        }
        if (isShowingSubstitution != x.isShowingSubstitution) {
            return false;
        }
        if (!EqualityUtils.areEqual(layoutCache,
                x.layoutCache)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the text's hash times 31, folds in replacement and the flag through helper
        // mixers, then adds layoutCache's hash, or 0 when it is null; text must be non-null.
        // Changing these mutable hashed fields while the object is stored in a hash set or used as
        // a map key strands the entry.
        int hash = LogMessages2.mixHash(HashUtil.combine(text.hashCode() * 31, replacement, 31), 31, isShowingSubstitution);
        TextLayout layout = layoutCache;
        return hash + (layout == null ? 0 : layout.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitution(layoutCache=" + layoutCache + ", isShowingSubstitution="
                + isShowingSubstitution + ")";
    }
}
