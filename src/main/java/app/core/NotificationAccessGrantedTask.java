package app.core;

import kotlin.jvm.functions.Function2;

/**
 * What follows a granted notification access (CalculatorDispatcher kind 17), launched on the session's queue. No
 * file shows its body: it ends at once (a guess, BRIEF2 decision 10).
 */
public final class NotificationAccessGrantedTask implements Function2<Object, Object, Object> {
    public final NotificationSession session;
    public final int kind;

    public NotificationAccessGrantedTask(NotificationSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return kotlin.Unit.INSTANCE;
    }
}
