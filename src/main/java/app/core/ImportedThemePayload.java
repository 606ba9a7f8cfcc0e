/*
 * Value object recording where an imported theme came from: a required source theme id and an
 * optional source file id. Equality covers both fields, and the hash agrees with it. The string
 * form is labelled CreationReasonImportedPayload.
 */
package app.core;

import dralalio.launcher.theming.theming_ng.persistence.CreationReasonImportedPayload$Companion;

public final class ImportedThemePayload {
    public static final CreationReasonImportedPayload$Companion Companion = new CreationReasonImportedPayload$Companion();
    public final String sourceThemeId;
    public final String sourceFileId;

    public ImportedThemePayload(String str, String str2) {
        this.sourceThemeId = str;
        this.sourceFileId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportedThemePayload)) {
            return false;
        }
        ImportedThemePayload other = (ImportedThemePayload) obj;
        // Both ids are compared through EqualityUtils, so two payloads whose file ids are both
        // null are equal.
        if (!EqualityUtils.areEqual(this.sourceThemeId, other.sourceThemeId)) {
            return false;
        }
        return EqualityUtils.areEqual(this.sourceFileId, other.sourceFileId);
    }

    @Override
    public final int hashCode() {
        // sourceThemeId must be non-null here, while a null sourceFileId hashes as 0; a theme id
        // hashing to 10 with no file id gives 310.
        int iHashCode = this.sourceThemeId.hashCode() * 31;
        String str = this.sourceFileId;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return HashUtil.concat("CreationReasonImportedPayload(sourceThemeId=", this.sourceThemeId, ", sourceFileId=", this.sourceFileId, ")");
    }
}
