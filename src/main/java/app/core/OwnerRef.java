package app.core;

/** What holds the app's database; its lazy check asks the database whether it is ready or lets back dismiss. */
public final class OwnerRef {
    public final BaseDatabase database;

    public OwnerRef(BaseDatabase database) {
        this.database = database;
    }
}
