/*
 * Routes a DatabaseAccess to a BatchDatabase's reader or writer, chosen by the branch code fixed
 * at construction, using the same RecordMetadata in both cases.
 */
package app.core;

public final class OnboardingBlock implements ActionHandler {
    public final int branch;
    public final BatchDatabase binder;
    public final RecordMetadata spec;

    public OnboardingBlock(BatchDatabase batchDatabase, RecordMetadata recordMetadata, int i) {
        this.branch = i;
        this.binder = batchDatabase;
        this.spec = recordMetadata;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        RecordMetadata spec = this.spec;
        BatchDatabase batchDatabase = this.binder;
        DatabaseAccess value = (DatabaseAccess) obj;
        // Branch 0 returns what the reader produced, and every other branch writes and returns
        // Unit, so only a zero branch yields data.
        switch (branch) {
            case 0:
                return batchDatabase.reader.read(value, spec);
            default:
                batchDatabase.writer.write(value, spec);
                return Unit.INSTANCE;
        }
    }
}
