package app.core;

/**
 * The click of a widget section's add buttons (kind 0 under the section header, kind 1 under the
 * widget header): a new widget is added to the section's stack.
 */
public final class WidgetAddAction implements ActionItem.Click {
    public final WidgetListSection section;
    public final int kind;

    public WidgetAddAction(WidgetListSection section, int kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public void onClick() {
        section.settings.addWidget(section.owner, false);
    }
}
