package app.core;

import android.content.Context;
import android.database.SQLException;

import app.core.Iggxu3NMIiEWlZaeE;
import app.core.uXKHUVkzfPWrmm5rmzKe;
import dralalio.launcher.R;
import dralalio.launcher.text.CustomFontPresenter;

import java.io.File;
import java.util.List;

public final class DialogActionHandler implements uXKHUVkzfPWrmm5rmzKe {
    public final int kind;
    public final Object payload;
    public final boolean enabled;
    public final Object extra;

    /**
     * General constructor, and the only way to build kinds 3 and above. The other constructors fix
     * kind to 0, 1 or 2. Whatever casts apply to that kind, payload and extra must match them.
     */
    public DialogActionHandler(int kind, Object payload, Object extra, boolean enabled) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.extra = extra;
    }

    public DialogActionHandler(SuspendCallback callback, String text, boolean enabled) {
        this.kind = 0;
        this.payload = callback;
        this.extra = text;
        this.enabled = enabled;
    }

    public DialogActionHandler(boolean enabled, CustomFontPresenter presenter, List fonts) {
        this.kind = 2;
        this.enabled = enabled;
        this.payload = presenter;
        this.extra = fonts;
    }

    public DialogActionHandler(boolean enabled, String text, NetworkErrorHost data) {
        this.kind = 1;
        this.enabled = enabled;
        this.extra = text;
        this.payload = data;
    }

    /**
     * Fills in target according to kind. Kinds 0 and 1 expect a DialogBuilder, kind 2 and the
     * default expect a PlaygroundPage, and kind 3 expects an IconPackState. A mismatched target
     * fails with ClassCastException.
     */
    @Override
    public final Object CNgszdRYJt5id8JyAvJCfEG(Object target) {
        int kind = this.kind;
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        Object extra = this.extra;
        boolean enabled = this.enabled;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                SuspendCallback callback = (SuspendCallback) payload;
                String text = (String) extra;
                DialogBuilder builder = (DialogBuilder) target;
                builder.setTitle(callback.title);
                DialogBuilder.setMessage(builder, text, 6);
                // Delete is offered only when enabled, while Close is always added.
                if (enabled) {
                    DialogBuilder.setPositiveButton(builder, "Delete", null, false, false, null, 126);
                }
                DialogBuilder.setNegativeButton(builder, "Close", false, null, 14);
                return unit;
            }
            case 1: {
                String text = (String) extra;
                NetworkErrorHost data = (NetworkErrorHost) payload;
                DialogBuilder builder = (DialogBuilder) target;
                DialogBuilder.setToggleResource(builder, R.drawable.ic_ip_act_no_internet_connection, 2);
                // When enabled, the dialog uses server-connection wording with a learn-more
                // button. Otherwise it uses no-network wording with a retry-style button and
                // default cancel. In both cases a null text falls back to stock strings.
                if (enabled) {
                    if (text != null) {
                        builder.setTitle(text);
                    } else {
                        builder.setTitle(builder.context.getText(R.string.error_something_went_wrong));
                    }
                    DialogBuilder.setPositiveButton(builder, DialogFactory.buildMessage(builder.context, R.string.error_no_server_connection, builder, 6, R.string.button_learn_more), null, false, false, new DialogButton(3, 0, null), 62);
                } else {
                    if (text != null) {
                        builder.setTitle(text);
                        DialogBuilder.setMessage(builder, builder.context.getText(R.string.error_no_network), 6);
                    } else {
                        DialogBuilder.setMessage(builder, DialogFactory.buildNetworkMessage(builder.context, R.string.error_no_network_v2, builder, R.string.error_no_network_description), 6);
                    }
                    DialogBuilder.setPositiveButton(builder, builder.context.getText(R.string.error_no_network_button), null, false, false, new TaskDispatcher3(data, null, 5), 62);
                    DialogBuilder.setDefaultCancel(builder);
                }
                return unit;
            }
            case 2: {
                CustomFontPresenter presenter = (CustomFontPresenter) payload;
                Iterable iterable = (List) extra;
                PlaygroundPage page = (PlaygroundPage) target;
                Context context = page.context;
                page.setTitle(context.getText(R.string.dialog_font_header_your_fonts), null);
                page.tag = "FONT_CHOOSER";
                PlaygroundPage.addMessage(page, context.getText(R.string.font_remove_hint), false, 14);
                // The hybrid-mode entry is added before the font rows, so it stays at the top.
                // With an empty list the page holds only the hint and the add tile.
                if (enabled) {
                    presenter.showHybridModeDialog(page);
                }
                // Each font row is added in list order. The add-font tile goes after them and so
                // always comes last.
                for (File file : (Iterable<File>) iterable) {
                    presenter.showCustomFontFile(page, file);
                }
                CharSequence text = context.getText(R.string.dialog_font_add_font);
                DialogIcon icon = page.createIdentifier(R.drawable.ic_ip_act_add);
                PlaygroundPage.addIndicatorTile(page, TileStyle.DEFAULT, text, null, icon, null, 500);
                page.closeAction = new SelectionHandler(4, presenter);
                page.dismissible = true;
                return unit;
            }
            case 3: {
                IconJob job = (IconJob) payload;
                NougatShortcutManager manager = (NougatShortcutManager) extra;
                IconPackState state = (IconPackState) target;
                ScoreUpdate score = ((IconJob) state.resolver.resolve(job)).toRecord();
                // Only write when flag 0x200 differs from the requested state
                if ((score.flags & 0x200) == 512 != enabled) {
                    // This runs before the write, so it still fires when update throws.
                    manager.pendingUpdate.invoke();
                    int flags = score.flags;
                    score.flags = enabled ? flags | 0x200 : flags & ~0x200;
                    try {
                        state.update(score);
                    } catch (SQLException e1) {
                        ErrorReporter3.report(e1);
                    }
                }
                return unit;
            }
            default: {
                WidgetCreator creator = (WidgetCreator) payload;
                SettingsState settings = (SettingsState) extra;
                PlaygroundPage page = (PlaygroundPage) target;
                page.changed = true;
                page.expanded = true;
                Context context = page.context;
                page.setTitle(context.getText(R.string.widget_stack_create_dialog_title), null);
                PlaygroundPage.addVideo(page, VideoSource.fromUrl(ServerHosts.url("https://videos.app.example/widget_stack_preview.mpd")), creator.previewPlayer);
                PlaygroundPage.addCaretTile(page, 0, context.getText(R.string.widget_stack_feature_small), null, page.createIdentifier(R.drawable.ic_ip_act_widget_stack), null, false, 884);
                PlaygroundPage.addCaretTile(page, 1, context.getText(R.string.widget_stack_feature_swipe), null, page.createIdentifier(R.drawable.ic_ip_act_arrows_horizontal), null, false, 884);
                PlaygroundPage.addMessage(page, context.getText(R.string.no_widget_stack_replace_notice), false, 14);
                // Only an enabled creator gets the create button. Otherwise its disabledContent
                // row is shown instead. The replace button below is always added.
                if (enabled) {
                    PlaygroundPage.addPositiveButton(page, context.getText(R.string.widget_stack_create_dialog_button), null, new WidgetStackAction(settings, null, 0), 6);
                } else {
                    PlaygroundPage.addContentRow(page, creator.disabledContent, 6);
                }
                PlaygroundPage.addNegativeButton(page, context.getText(R.string.dialog_widgets_favorites_replace_positive), new WidgetStackAction(settings, null, 1), 2);
                return unit;
            }
        }
    }
}
