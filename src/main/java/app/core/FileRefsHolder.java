package app.core;

/** Holds one FileRefs set (BaseConfigHolder builds its own at class initialization). */
public abstract class FileRefsHolder {
    public final FileRefs fileRefs;

    protected FileRefsHolder(FileRefs fileRefs) {
        this.fileRefs = fileRefs;
    }
}
