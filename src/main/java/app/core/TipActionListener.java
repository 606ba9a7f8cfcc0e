package app.core;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * The "learn more" action of the Android version tips (VersionUpdatesTipPresenter), given the card
 * and the tapped view: it opens the help article on the Android versions the app supports. Kind 0
 * (updates stopped) also marks that tip dismissed, since its card has no dismiss action of its own.
 */
public final class TipActionListener implements Function2<Object, Object, Object> {
    public final VersionUpdatesTipPresenter presenter;
    public final int kind;

    public TipActionListener(VersionUpdatesTipPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object card, Object view) {
        if (kind == 0) {
            presenter.dismissedPref.setValue(Boolean.TRUE);
        }
        View tapped = (View) view;
        CoroutineLauncher.openUrl(tapped.getContext(), ServerHosts.url(InviteAcceptingFailedLambda.VERSION_SUPPORT_URL));
        return Unit.INSTANCE;
    }
}
