/*
 * Creates one holder in its static initializer from a FileRefs built with 9, handing it to the
 * FileRefsHolder constructor.
 */
package app.core;

public final class BaseConfigHolder extends FileRefsHolder {
    static {
        FileRefs fileRefs = new FileRefs(9);
        new BaseConfigHolder(fileRefs);
    }

    public BaseConfigHolder(FileRefs fileRefs) {
        super(fileRefs);
    }
}
