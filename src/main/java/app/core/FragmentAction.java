package app.core;

/**
 * The theme editor's text colour strategies (ClickHandler 3 hands both to the font screen): kind 3 is the
 * text colour mode the editor holds now (its view model's colour style), kind 4 the colour-mode dialog. No
 * file shows how the editor opens that dialog, so kind 4 opens none (a guess).
 */
public final class FragmentAction implements TextColorStrategy {
    public final ThemeEditorFragment fragment;
    public final int kind;

    public FragmentAction(ThemeEditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return fragment.getViewModel().getColorStyle().getValue();
    }

    @Override
    public void show() {
    }
}
