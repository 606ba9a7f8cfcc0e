package app.core;

/**
 * The private space tile's switch (SelectionHandler 5, launched in the controller's scope; kind 2, continuation
 * null when first made): the private space's hide setting turns over.
 */
public final class PrivateSpaceAction implements SuspendFunction {
    public final PrivateSpaceController controller;
    public final Object continuation;
    public final int kind;

    public PrivateSpaceAction(PrivateSpaceController controller, Object continuation, int kind) {
        this.controller = controller;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        controller.setShouldHidePrivateSpace(!controller.getShouldHidePrivateSpace());
        return Unit.INSTANCE;
    }
}
