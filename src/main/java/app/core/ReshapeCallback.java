package app.core;

import java.util.List;

/**
 * The close action of the icon shape sheet (DialogFlowLambda 6): it gets the sheet, the button and
 * the selected tile ids, and stores the shape whose id is selected and whether the reshape toggle
 * (Integer.MIN_VALUE) is on, where they differ from what the sheet opened with.
 */
public final class ReshapeCallback implements SuspendFunction3 {
    public final IconCallback initialShape;
    public final ShapeState state;
    public final boolean initialReshaped;

    public ReshapeCallback(IconCallback initialShape, ShapeState state, boolean initialReshaped) {
        this.initialShape = initialShape;
        this.state = state;
        this.initialReshaped = initialReshaped;
    }

    @Override
    public Object invoke(Object output, Object buttonType, Object selections) {
        List<?> selected = selections instanceof List ? (List<?>) selections : java.util.Collections.emptyList();
        IconCallback shape = initialShape;
        for (IconCallback entry : IconCallback.ENTRIES) {
            if (selected.contains(entry.id)) {
                shape = entry;
            }
        }
        boolean reshaped = selected.contains(Integer.MIN_VALUE);
        ReshapeState setting = state.selection;
        if (shape != initialShape) {
            setting.flow.setValue(shape);
        }
        if (reshaped != initialReshaped) {
            setting.reshaped.setValue(reshaped);
        }
        return Unit.INSTANCE;
    }
}
