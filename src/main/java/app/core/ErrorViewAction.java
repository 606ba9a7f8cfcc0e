package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tap on a row of the home tiles, chosen by kind (HomeTilesAdapter binds kind 5 to the weather error row): the
 * tapped view and the row's item come in. Kind 5 runs the ErrorTile's own action.
 */
public final class ErrorViewAction implements Function2<Object, Object, Object> {
    public final int kind;

    public ErrorViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object item) {
        ((ErrorTile) item).action.invoke(view);
        return Unit.INSTANCE;
    }
}
