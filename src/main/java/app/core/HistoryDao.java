package app.core;

import java.util.List;

/** The database's access object that the snapshot reads its history rows from (Database.getDao05). */
public interface HistoryDao {
    List getAll();
}
