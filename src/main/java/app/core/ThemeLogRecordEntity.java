/*
 * Records one theme application as a value: entity id, theme id and the appliedOn time. Equality,
 * hash and text use all three fields.
 */
package app.core;

public final class ThemeLogRecordEntity {
    public final int entityId;
    public final String themeId;
    public final long appliedOn;

    /**
     * Parameter order differs from field order: appliedOn comes first and entityId last.
     */
    public ThemeLogRecordEntity(long appliedOn, String themeId, int entityId) {
        this.entityId = entityId;
        this.themeId = themeId;
        this.appliedOn = appliedOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeLogRecordEntity)) {
            return false;
        }
        ThemeLogRecordEntity record = (ThemeLogRecordEntity) obj;
        if (this.entityId != record.entityId) {
            return false;
        }
        // Theme ids are compared through EqualityUtils.areEqual rather than a direct equals call.
        if (!EqualityUtils.areEqual(this.themeId, record.themeId)) {
            return false;
        }
        return this.appliedOn == record.appliedOn;
    }

    @Override
    public final int hashCode() {
        // The hash starts at entityId times 31, so entity 1 starts at 31, then mixes in themeId
        // and adds the hash of appliedOn.
        int idHash = Integer.hashCode(this.entityId) * 31;
        int result = CollectionUtils.combineStrings(idHash, this.themeId, 31);
        return Long.hashCode(this.appliedOn) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThemeLogRecordEntity(entityId=");
        sb.append(this.entityId);
        sb.append(", themeId=");
        sb.append(this.themeId);
        sb.append(", appliedOn=");
        // StringFormatter.finish is given appliedOn and the closing ")" to complete the builder's
        // text.
        return StringFormatter.finish(this.appliedOn, ")", sb);
    }
}
