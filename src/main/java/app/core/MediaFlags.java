/*
 * Two bit masks: flagsBasic combines 1 and 2 into 3, and flagsAll adds 4, giving 7.
 */
package app.core;

public abstract class MediaFlags {
    public static final MediaFlagsCompanion Companion = new MediaFlagsCompanion();
    public static final int flagsBasic;
    public static final int flagsAll;

    static {
        flagsBasic = (1 | 2);
        flagsAll = flagsBasic | 4;
    }
}
