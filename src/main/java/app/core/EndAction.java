package app.core;

/**
 * What runs when a tip's fade-out ends (HighlightFavoritesDialog.dismiss): nothing is left to do
 * there, since the overlay's own fade closes the dialog.
 */
public final class EndAction implements Runnable {
    public final int kind;

    public EndAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
