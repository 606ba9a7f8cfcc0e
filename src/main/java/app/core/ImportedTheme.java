/*
 * A value type that names an imported theme by its source theme id and source file id; equals,
 * hashCode and toString all use both ids.
 */
package app.core;

public final class ImportedTheme extends SplineUtils implements ThemeProvenance {
    public final String sourceFileId;
    public final String sourceThemeId;

    /**
     * Arguments come in theme id then file id order, the reverse of the field declarations.
     */
    public ImportedTheme(String sourceThemeId, String sourceFileId) {
        super();
        this.sourceThemeId = sourceThemeId;
        this.sourceFileId = sourceFileId;
    }

    /** The id of the imported theme (the one the theme file gave it), which the themes screen opens on. */
    public final String getId() {
        return this.sourceThemeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ImportedTheme)) {
            return false;
        }

        ImportedTheme importedTheme = (ImportedTheme) obj;

        if (!EqualityUtils.areEqual(this.sourceThemeId, importedTheme.sourceThemeId)) {
            return false;
        }

        if (!EqualityUtils.areEqual(this.sourceFileId, importedTheme.sourceFileId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // sourceThemeId must be non-null here or hashCode throws. A null file id adds 0, so the
        // result is 31 times the theme id's hash plus either the file id's hash or 0.
        int hash = this.sourceThemeId.hashCode() * 31;
        
        String fileId = this.sourceFileId;
        
        return (hash + (fileId == null ? 0 : fileId.hashCode()));
    }

    @Override
    public final String toString() {
        return HashUtil.concat("Imported(sourceThemeId=", this.sourceThemeId, ", sourceFileId=", this.sourceFileId, ")");
    }
}
