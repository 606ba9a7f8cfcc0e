package dralalio.launcher.categorization;

import app.core.Continuation2;

/**
 * Downloads the app categories that a request asks for, while the modal downloading dialog shows
 * (DialogActionHandler 8, CategoryDownloadTask); CollectScope's category setup asks it by this name. A suspend function: it returns COROUTINE_SUSPENDED
 * and resumes completion when the download ends, or returns its result at once.
 */
public interface CategoryDownloader {
    Object download(CategoryDownloadRequest request, Continuation2 completion);
}
