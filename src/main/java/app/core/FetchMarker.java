package app.core;

/** What a fetcher hands back: a ready image (ImageFetchResult) or a source still to be decoded. */
public interface FetchMarker {
}
