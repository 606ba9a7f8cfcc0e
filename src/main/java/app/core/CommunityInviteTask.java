package app.core;

/**
 * The community settings' "invite a friend" row's task (PrefActionHandler, any id but 0: kind 21), run in the
 * screen's scope: it opens the invite-a-friend sheet (DialogAction 12, titled as the row), which tells both rewards
 * by the user's Pro (none, a subscription or a lifetime licence) and whose "Invite" button shares the launcher.
 */
public final class CommunityInviteTask extends SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CommunityScreen screen;
    public final int kind;

    public CommunityInviteTask(CommunityScreen screen, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new CommunityInviteTask(screen, (kotlin.coroutines.Continuation) completion, kind).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        AppUtils.throwIfFailed(result);
        PurchaseStatus pro = ((PurchaseManager) ScopeProvider.getScope(screen.host.context)
                .resolve(ClassLookup.of(PurchaseManager.class), null, null)).purchaseState;
        SubscriptionType type = !pro.isActive ? null : pro.isSubscription ? SubscriptionType.SUBSCRIPTION : SubscriptionType.LIFETIME;
        RemoteConfig config = (RemoteConfig) ScopeProvider.getScope(screen.host.context).resolve(ClassLookup.of(RemoteConfig.class), null, null);
        new DialogDispatcher().dispatch(new DialogAction(12, new InviteManager(screen.host.context, config, screen.scope), type));
        return Unit.INSTANCE;
    }
}
