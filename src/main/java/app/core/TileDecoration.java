package app.core;

import android.view.View;

import dralalio.launcher.R;

/**
 * What a survey sheet's "other" tile does when it is picked or unpicked (SurveyQuestionBuilder 1, its selection
 * listener): the text field for the other answer (SurveyStepAction's view below the tile) shows while the tile is
 * checked. The tile hands its new state (LambdaDispatcher 11 clicks the toggled copy).
 */
public final class TileDecoration implements SuspendFunction3 {
    public final int kind;

    public TileDecoration(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder, Object view, Object checked) {
        View field = ((View) view).getRootView().findViewById(R.id.edit_text_input_layout);
        if (field != null) {
            field.setVisibility(Boolean.TRUE.equals(checked) ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
