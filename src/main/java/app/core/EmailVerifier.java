package app.core;

import android.content.Context;

/**
 * The account's e-mail controller (DI definition 22 of ServiceFactory2) and the account dialogs' view
 * model (AccountViewModel): the dialogs that add or verify the account's e-mail and force a sign-out
 * read the context, the account model and the onboarding controller from it.
 * Arguments 5, 8, 9 and 10 are typed Object: ItemHolder, DragState, ColumnSettings and ChainHost
 * are not written yet. Its suspend functions show no body: sendVerificationEmail, ... are
 * not written; checkAttachedEmail and handleEmailChange are the plainest ones their names and frames imply.
 */
public final class EmailVerifier implements AccountViewModel {
    public final Context context;
    // The account model (LauncherContext), handed out under AccountProvider.
    public final AccountProvider accountSource;
    // The onboarding controller (it keeps the link-e-mail tip flag), handed out under ScreenNavigator;
    // the DI definition passes none, so it comes from the app's container.
    public final Object emailChecker;

    public EmailVerifier(Context context, ActionDispatcher7 dispatcher, AnimationConfig reporter, AccountProvider accountSource, Object itemHolder, AppScope scope, Callbacks callbacks, Object dragState, Object columnSettings, Object chainHost) {
        this.context = context;
        this.accountSource = accountSource;
        this.emailChecker = CoroutineLauncher.getInstance().resolver.resolve(ClassLookup.keyOf(ScreenNavigator.class), null, null);
    }

    /**
     * The add-e-mail button (PaywallStepCoroutine 0). An e-mail is attached through the account service,
     * and the sign-in stand-in refuses it: nothing is attached, and false comes back.
     */
    public boolean attachEmailToAccount() {
        return false;
    }

    /**
     * PaywallStepCoroutine's last button: whether the signed-in account's e-mail is linked and verified,
     * as its session says; false while signed out.
     */
    public boolean verifyEmailLinked() {
        return accountSource.accountSettings().isVerified;
    }

    /**
     * Whether an e-mail is attached to the signed-in account (false while signed out); answers at once, so the
     * frame is never suspended. The suspend function that SuspendDelegateContinuation resumes (a guess: no file
     * shows its body).
     */
    public Object checkAttachedEmail(kotlin.coroutines.Continuation continuation) {
        Account account = accountSource.currentAccount();
        return account != null && account.getEmail() != null;
    }

    /**
     * The e-mail change that SuspendingCall2 re-enters (its frame keeps a tag and a VerificationError); a change goes
     * through the account service, and the sign-in stand-in refuses it: nothing changes and false comes back at once,
     * so the frame is never suspended (a guess, BRIEF decision 5: no file shows its body).
     */
    public Object handleEmailChange(String email, kotlin.coroutines.Continuation continuation) {
        return false;
    }
}
