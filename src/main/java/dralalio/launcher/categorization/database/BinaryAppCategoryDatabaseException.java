package dralalio.launcher.categorization.database;

/** The downloaded app category database could not be read; reason tells which check failed. */
public final class BinaryAppCategoryDatabaseException extends Exception {
    public final int reason;

    public BinaryAppCategoryDatabaseException(int reason) {
        super("app category database is invalid (" + reason + ")");
        this.reason = reason;
    }
}
