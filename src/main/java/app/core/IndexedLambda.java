package app.core;

/**
 * A lambda over captured values, chosen by kind. Kind 5 (votingResultsTipDefault,
 * with the IconPackDownloadManager) builds the voting results dialog on the page it is given: its title, that the
 * results are in, and an okay button. Kind 3's caller (DrawOwner) is not in the build.
 */
public final class IndexedLambda implements ActionHandler {
    public final int kind;
    public final Object data;

    public IndexedLambda(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /** Kind 5: the voting results dialog, built on page. */
    @Override
    public Object invoke(Object page) {
        if (kind != 5) {
            throw new UnsupportedOperationException("IndexedLambda kind " + kind);
        }
        PlaygroundPage p = (PlaygroundPage) page;
        p.setTitle(p.context.getText(dralalio.launcher.R.string.anycons_voting_title), null);
        PlaygroundPage.addMessage(p, p.context.getText(dralalio.launcher.R.string.voting_results_subtitle), false, 14);
        PlaygroundPage.addPositiveButton(p, p.context.getText(dralalio.launcher.R.string.button_okay), null, null, 14);
        return Unit.INSTANCE;
    }
}
