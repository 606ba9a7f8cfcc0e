package app.core;

/**
 * Small functions of one argument under one class; the kind chosen at construction selects the one
 * that runs. Kind 2 is the handler of a backend answer whose body is not read: it returns Unit.
 */
public final class FileRefs implements ActionFunction {
    public final int kind;

    /** The API features a location call asks of Play services (ActionCallback 11); none beyond the API itself. */
    public static final Object[] features = new Object[0];

    public FileRefs(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 2:
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("FileRefs kind " + kind + " is never invoked");
        }
    }

    /** The path that path names; with normalize, "." and ".." parts are resolved first ("a/./b/../c" gives "a/c"). */
    public static FileSystemPath of(String path, boolean normalize) {
        String text = normalize ? java.nio.file.Paths.get(path).normalize().toString() : path;
        return new FileSystemPath(okio.ByteString.encodeUtf8(text));
    }

    /** The path of a file, as of(file's path, false) (a class path root or archive found on disk). */
    public static FileSystemPath payload(java.io.File file) {
        return of(file.toString(), false);
    }
}
