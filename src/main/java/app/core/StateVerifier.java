package app.core;

/**
 * CurveType's own interface in its implements list, which the first commit names TaskContinuation (a
 * suspend lambda class under that name elsewhere, BRIEF rule 2): a check that the service behind it is
 * ready. CurveType's one method that none of its other interfaces declares is verifyState (a guess that it
 * is this interface's).
 */
public interface StateVerifier {
    boolean verifyState();
}
