package app.core;

import dralalio.launcher.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The terms migration's card (MessageKey.TERMS_MIGRATION): when the accepted version or the migration target changes,
 * TermsMigrationController has it re-check its subscription on its bus. It is wanted while newer terms than the accepted
 * ones wait, and picking it runs the migration's dialogs (TermsMigrationCoordinator). Made with its bus alone it has no
 * migration and is never wanted.
 */
public class TermsListener implements NotificationCallback {
    public final EventBus dispatcher;
    public final TermsMigrationController controller;
    public final TermsMigrationCoordinator coordinator;
    public final CoroutineScope scope;

    public TermsListener(EventBus dispatcher) {
        this(dispatcher, null, null, null);
    }

    public TermsListener(EventBus dispatcher, TermsMigrationController controller, TermsMigrationCoordinator coordinator,
                         CoroutineScope scope) {
        this.dispatcher = dispatcher;
        this.controller = controller;
        this.coordinator = coordinator;
        this.scope = scope;
        if (controller != null) {
            controller.listeners.add(new TermsListenerEntry(this));
        }
    }

    /** Wanted when some terms were accepted (not on a first start, whose terms screen asks) and newer ones wait. */
    @Override
    public boolean shouldSubscribe(MessageKey key) {
        return controller != null && key == MessageKey.TERMS_MIGRATION && controller.acceptedVersion.getValue() != null
                && controller.acceptedVersionValue.code < controller.migrationTarget.code;
    }

    @Override
    public TipCard createTip(MessageKey key, CardContext context) {
        Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> run =
                (s, continuation) -> coordinator.runTermsMigration(continuation);
        Function2<Object, Object, Object> open = (card, view) ->
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, run);
        return CardBuilder.build(context.builder, context, R.string.terms_not_accepted, null, 0, R.drawable.ic_ip_act_file,
                null, open, 0);
    }
}
