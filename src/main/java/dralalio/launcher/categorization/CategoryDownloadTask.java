package dralalio.launcher.categorization;

import app.core.Continuation2;
import app.core.ContinuationInterface;
import app.core.AppUtils;
import app.core.SuspendLambdaBase;
import app.core.Unit;

/**
 * The download that the modal downloading dialog starts when it shows (DialogActionHandler 8): the
 * downloader's download of the request; its result is the task's result.
 */
public final class CategoryDownloadTask extends SuspendLambdaBase implements ContinuationInterface {
    public final CategoryDownloader downloader;
    public final CategoryDownloadRequest request;
    private int label;

    public CategoryDownloadTask(CategoryDownloader downloader, CategoryDownloadRequest request, Continuation2 completion) {
        super(2, completion);
        this.downloader = downloader;
        this.request = request;
    }

    @Override
    public Continuation2 create(Continuation2 completion, Object scope) {
        return new CategoryDownloadTask(downloader, request, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CategoryDownloadTask) create((Continuation2) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        if (label == 0) {
            // A suspended download resumes this step once, with its result.
            label = 1;
            return downloader.download(request, this);
        }
        return result;
    }
}
