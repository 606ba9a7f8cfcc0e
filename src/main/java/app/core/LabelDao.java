package app.core;

import java.util.List;

/** The database's access object that the snapshot reads its stored labels from (Database.getDao17). */
public interface LabelDao {
    List getAll();
}
