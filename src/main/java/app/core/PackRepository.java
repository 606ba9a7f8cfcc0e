package app.core;

/** The packs that pass its filter; a suspending call that resumes its frame (FilterPacksContinuation) with them. */
public interface PackRepository {
    Object filterPacks(Continuation2 continuation);
}
