package app.core;

import dralalio.launcher.R;

/**
 * The dialog that tells of a data request that the backend refused (AssistantIconCoroutine.showAnalyticsAndRequest):
 * the request's title, and the backend's error code (cause) as its message, with an okay button. It also keeps the
 * controller and the HTTP failure it came with (kind is the compiled lambda's kind, 10).
 */
public final class TakeoutErrorUpdate implements ActionFunction {
    public final String title;
    public final ResponseError cause;
    public final TransitionController controller;
    public final Throwable error;
    public final int kind;

    public TakeoutErrorUpdate(String title, ResponseError cause, TransitionController controller, Throwable error, int kind) {
        this.title = title;
        this.cause = cause;
        this.controller = controller;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public Object apply(Object argument) {
        DialogBuilder builder = (DialogBuilder) argument;
        builder.setTitle(title);
        DialogBuilder.setMessage(builder, cause.getCode(), 6);
        DialogBuilder.setPositiveButton(builder, builder.context.getText(R.string.button_okay), null, false, false, null, 126);
        return Unit.INSTANCE;
    }
}
