package app.core;

/** Keeps the chosen onboarding variants as JSON (StoredBakedVariants) in one preference. */
public final class StorageImpl extends Storage {
    public static final ConsentProperty[] PROPERTIES = {
            new ConsentPropertyRef(StorageImpl.class, "storedVariants", "getStoredVariants()Ljava/lang/String;", 0)
    };

    public final JsonCodec codec;
    public final LegacyMigrationPref prefs;

    public StorageImpl(JsonCodec codec, LegacyMigrationPref prefs) {
        this.codec = codec;
        this.prefs = prefs;
    }
}
