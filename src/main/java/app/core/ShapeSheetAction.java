package app.core;

/**
 * The app-icons sheet's "Icon shape" tile (IconSectionBuilder): opens the icon shape sheet (DialogFlowLambda 6) on the
 * container's icon pack controller (whose notice it shows) and its shape setting (the ResourceHelper, a ReshapeState).
 */
public final class ShapeSheetAction implements SuspendFunction {
    @Override
    public Object call(Object holder, Object view) {
        ShapeState state = new ShapeState(org.koin.java.KoinJavaComponent.get(ActionController.class),
                (ReshapeState) org.koin.java.KoinJavaComponent.get(ResourceHelper.class));
        new DialogDispatcher().dispatch(new DialogFlowLambda(6, state));
        return Unit.INSTANCE;
    }
}
