package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * The icon of one total on the icon voting results sheet (DialogActionHandler 2): create(context,
 * enabled, completion) loads the drawable of the total, as DialogIcon does; kind 0 is the votes, 1 the
 * participants, 2 the icons added since. The sheet's repository and app resources are kept with it. Which
 * icon each total shows is a guess (no file shows it).
 */
public final class VotingStatAction extends SuspendLambdaBase implements SuspendFunction3 {
    public final Object repository;
    public final Object resources;
    public final int kind;
    public Context context;

    public VotingStatAction(Object repository, Object resources, Continuation2 completion, int kind) {
        super(3, completion);
        this.repository = repository;
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        switch (kind) {
            case 0:
                return context.getDrawable(R.drawable.ic_ip_act_vote_sent);
            case 1:
                return context.getDrawable(R.drawable.ic_ip_act_vote);
            default:
                return context.getDrawable(R.drawable.ic_ip_act_add);
        }
    }

    @Override
    public Object create(Object context, Object enabled, Object completion) {
        VotingStatAction icon = new VotingStatAction(repository, resources, (Continuation2) completion, kind);
        icon.context = (Context) context;
        return icon.invoke(Unit.INSTANCE);
    }
}
