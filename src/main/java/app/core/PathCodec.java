package app.core;

/**
 * Turns an app's label into what the app rows store beside it (ActivityMerger): the normalized
 * label (encodePath) and its hash key (hashPath).
 */
public interface PathCodec {
    UserInfo encodePath(String label);

    String hashPath(String label);
}
