package app.core;

/** One item of the changelog list: an update entry, a video entry or the studio update. */
public interface ChangelogItem {
}
