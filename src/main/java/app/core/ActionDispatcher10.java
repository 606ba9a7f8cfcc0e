/*
 * Writes one WorkSpec row through a WorkSpecDao, choosing insert or update by the kind fixed at
 * construction. The invoke argument is cast to DatabaseAccess but is not otherwise used.
 */
package app.core;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

		public final class ActionDispatcher10 implements ActionFunction {
    public final int kind;

    public final WorkSpec entity;
    public final WorkSpecDao dao;

    public ActionDispatcher10(WorkSpecDao workSpecDao, WorkSpec entityRecord, int i) {
        this.kind = i;
        this.dao = workSpecDao;
        this.entity = entityRecord;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        WorkSpec entityRecord = this.entity;
        WorkSpecDao workSpecDao = this.dao;
        DatabaseAccess databaseAccess = (DatabaseAccess) obj;
        // Kind 0 inserts a new row; every other kind, such as 1, updates the existing row instead.
        switch (i) {
            case 0:
                workSpecDao.insertWorkSpec(entityRecord);
                return Unit.INSTANCE;
            default:
                workSpecDao.updateWorkSpec(entityRecord);
                return Unit.INSTANCE;
        }
    }
}
