package app.core;

/**
 * A lambda over captured values, chosen by kind. Kind 5 (votingResultsTipDefault, with the IconPackDownloadManager)
 * builds the vote's results page (DialogActionHandler 2) on the page it is given, with the generated icons' repository
 * and the user's votes that votingResultsTip loaded into the manager's pack repository; its icons are drawn in the
 * selected style (no app resource source). Kind 3's caller (DrawOwner) is not in the build.
 */
public final class IndexedLambda implements ActionHandler {
    public final int kind;
    public final Object data;

    public IndexedLambda(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /** Kind 5: the vote's results page, built on page. */
    @Override
    public Object invoke(Object page) {
        if (kind != 5) {
            throw new UnsupportedOperationException("IndexedLambda kind " + kind);
        }
        Object votes = ((DefaultScrollSettings) ((IconPackDownloadManager) data).getPackRepository()).packs;
        IconRepository repository = org.koin.java.KoinJavaComponent.get(IconRepository.class);
        return new DialogActionHandler(repository, votes, null, 2).dispatch(page);
    }
}
