package dralalio.launcher.theming.sharing;

import app.core.ResolvableSource;

/**
 * The theme sharing store whose fetch PurchaseFetchContinuation re-enters. No file shows what it fetches, so the
 * compiled call ends at once (a guess).
 */
public final class ThemeSharingRepository {
    public Object fetch(ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }
}
