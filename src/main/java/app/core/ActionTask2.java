/*
 * Packs three unrelated UI actions into one ActionFunction. Each constructor fixes a variant in
 * $id, and run casts its subject to the type that variant needs before calling the matching
 * method. The fields mean different things per variant: value is a score, a current setting or a
 * number for the widget builder, and extra is a message, a selection callback or widget provider
 * info.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.R;

import java.util.ListIterator;

public final class ActionTask2 implements ActionFunction  {

	/**
	 * The constructors set this only to 0, 1 or 2. run sends anything other than 0 or 1 to the
	 * widget request.
	 */
	public final int $id;
	public final int value;
	/**
	 * The effect depends on the variant: it picks the high-score title, offers option 0 in the
	 * sheet, or sets widget flag 128.
	 */
	public final boolean linearAttack;
	public final Object target;
	public final Object extra;

	public ActionTask2(int value, boolean linearAttack, ThemeSettings3 settings, SelectionCallback callback)
    {
        this.$id = 1;
        this.value = value;
        this.linearAttack = linearAttack;
        this.target = settings;
        this.extra = callback;
    }

	public ActionTask2(boolean linearAttack, WidgetHostManager controller, AppWidgetProviderInfo info, int value)
    {
        this.$id = 2;
        this.linearAttack = linearAttack;
        this.target = controller;
        this.extra = info;
        this.value = value;
    }

	@Override
	public final Object run(Object $subject)
    {
		switch(this.$id){
			case 0: return this.showScoreDialog((DialogBuilder)$subject);
			case 1: return this.showColorModeSheet((PlaygroundPage)$subject);
			default: return this.requestWidget((Emitter)$subject);
		}
	}

	public ActionTask2(boolean linearAttack, ScoreFormatter formatter, int value, String message)
    {
        this.$id = 0;
        this.linearAttack = linearAttack;
        this.target = formatter;
        this.value = value;
        this.extra = message;
    }

	private Unit showScoreDialog(DialogBuilder dialog)
    {
        // When true, the title is built around the new-high-score string and the formatted score.
        // When false, the formatted score comes first, with a subtitle that fills the
        // no-high-score string with the raw value.
        if (linearAttack)
        {
            dialog.setTitle(CardLayoutFactory.buildMessage(dialog.context, R.string.concatenation_space, 0, R.string.arcade_game_dialog_new_high_score_title, ScoreFormatter.format(this.value), null, 18));
            DialogBuilder.setPositiveButton(dialog, dialog.context.getText(R.string.arcade_game_dialog_new_high_score_button), null, false, false, null, 126);
        }
        else
        {
            String formattedScore = ScoreFormatter.format(this.value);
            String subtitle = dialog.context.getString(R.string.arcade_game_dialog_no_new_high_score_title, Integer.valueOf(this.value));
            dialog.setTitle(CardLayoutFactory.buildMessage(dialog.context, R.string.concatenation_space, 0, 0, formattedScore, subtitle, 6));
            DialogBuilder.setPositiveButton(dialog, dialog.context.getText(R.string.button_okay), null, false, false, null, 126);
        }

        // Both branches share this message, and extra must be a String here.
        DialogBuilder.setMessage(dialog, (String) extra, 6);
        return Unit.INSTANCE;
	}

	private Unit showColorModeSheet(PlaygroundPage d)
    {
        d.setTitle(d.context.getText(R.string.pref_on_wallpaper_color_mode), null);
        SegmentList originalList = ListFactory.create();
        // Option 0 is offered only when linearAttack is set, while 1 and 2 always appear, so the
        // sheet has two or three tiles.
        if (linearAttack)
        {
            originalList.add(Integer.valueOf(0));
        }

        originalList.add(Integer.valueOf(1));
        originalList.add(Integer.valueOf(2));

        // Walks a copy of the list built above and adds one checkbox tile per option, labelled by
        // the ThemeSettings3 held in target.
        ListIterator iterator = ListFactory.copyOf(originalList).listIterator(0);
        while(iterator.hasNext())
        {
            int setting = ((Number) iterator.next()).intValue();
            PlaygroundPage.addCheckboxTile(d, setting, ((ThemeSettings3) target).getTextColorLabel(setting), null, null, null, null, false, false, null, null, 1020);
        }

        d.refreshItems(value);
        // Dismissing the sheet passes control to the SelectionCallback from extra, wrapped in a
        // SelectionHandler.
        PlaygroundPage.setDismissAction(d, new SelectionHandler(12, (SelectionCallback) extra));
        return Unit.INSTANCE;
    }
	
	private Object requestWidget(Emitter handler) {
        // The layout store in target supplies the bounds and gravity of the widget result.
        int flags = linearAttack ? 128 : 0;
        LayoutStore store = ((WidgetHostManager) target).getLayoutStore();
        
        return handler.emit(new WidgetResultImpl(store.left, store.top, store.right, store.bottom, store.gravity).build((AppWidgetProviderInfo) extra, this.value, flags));
    }
}
