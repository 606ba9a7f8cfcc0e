package app.core;

/** The packs that pass its filter; a suspending call that resumes its frame (CollectContinuation2) with them. */
public interface PackRepository {
    Object filterPacks(Continuation2 continuation);
}
