/*
 * Packs many small one-argument callbacks into one class with two separate roles. The first three
 * constructors set kind to -1 and store a case index with three captured objects. dispatch casts
 * those objects and the call argument to what that case needs, mostly filling a DialogBuilder or
 * PlaygroundPage with titles, messages, tiles and buttons. Some cases instead insert shortcuts,
 * step a scroll animation, map usage entries or rewrite a text range. The last four constructors
 * set the case index to -1 and store a kind, payload, extra and enabled flag, which only applyTo
 * reads. invoke picks the role from the sign of kind.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import android.location.Address;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.ContextThemeWrapper;
import androidx.media3.common.MediaItem;

import dralalio.launcher.R;
import dralalio.launcher.backend.reward.model.RewardSummary;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import dralalio.launcher.categorization.CategoryDownloadRequest;
import dralalio.launcher.categorization.CategoryDownloader;
import dralalio.launcher.categorization.CategoryDownloadTask;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.text.FontSettings;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.weather.NoWeatherDataException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;
import app.core.Iggxu3NMIiEWlZaeE;
import app.core.UnaryFunction;
import dralalio.launcher.text.AppSettings;

/**
 * Shared callback for many dialogs and actions; {@link #caseIndex} selects what {@link #dispatch} does
 * with the three captured values.
 */
public final class DialogActionHandler implements ActionFunction, UnaryFunction {
	/**
	 * Branch selector for dispatch. Values 0 to 24 pick a numbered branch, and any other value,
	 * including the -1 of kind-role handlers, falls to the widget-restore dialog in the default
	 * branch.
	 */
	public final int caseIndex;
	/**
	 * Captured values for dispatch. Their types depend on caseIndex, and all three are null in
	 * kind-role handlers.
	 */
	public final Object first;
	public final Object second;
	public final Object third;

	/**
	 * Always builds case 6, the scroll animation step. The request argument is not stored;
	 * scroller, scope and session become first, second and third.
	 */
	public DialogActionHandler(AnimatedScroller scroller, ScrollRequest request, LazyScope scope, ScrollSession session) {
		this.kind = -1;
		this.payload = null;
		this.enabled = false;
		this.extra = null;
		this.caseIndex = 6;
		this.first = scroller;
		this.second = scope;
		this.third = session;
	}

	/**
	 * The flag is always stored as third. Cases 0, 15 and 20 read an ActiveFlag from that slot.
	 */
	public DialogActionHandler(ActiveFlag flag, Object first, Object second, int caseIndex) {
		this.kind = -1;
		this.payload = null;
		this.enabled = false;
		this.extra = null;
		this.caseIndex = caseIndex;
		this.third = flag;
		this.first = first;
		this.second = second;
	}

	/**
	 * General form for any case index; the caller must put each value in the slot its case casts.
	 */
	public DialogActionHandler(Object first, Object second, Object third, int caseIndex) {
		this.kind = -1;
		this.payload = null;
		this.enabled = false;
		this.extra = null;
		this.caseIndex = caseIndex;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Both roles are one-argument functions: a handler built with a kind (0 and up) runs
	 * applyTo, one built with a case index (kind -1) runs dispatch.
	 */
	@Override
	public final Object invoke(Object argument) {
		return this.kind >= 0 ? applyTo(argument) : dispatch(argument);
	}

	@Override
	public final Object dispatch(Object p1) {
		// Stays null unless a branch sets it. Branches that fail a lookup, reject an entry or
		// catch an insert error return it as null.
		Object result = null;
		Object unit = UnitResult.INSTANCE;
		Object first = this.first;
		Object second = this.second;
		Object third = this.third;
		// Only cases 7 and 9 break out of the switch and so return Boolean.TRUE at the end. Every
		// other branch returns its own value.
		switch (caseIndex) {
			case 0: {
				ColorBuilderState builderState = (ColorBuilderState) first;
				SelectionState launcherState = (SelectionState) second;
				ActiveFlag selectedColorChanged = (ActiveFlag) third;
				ColorPickerState pickerState = (ColorPickerState) p1;
				// The picker is bound to the editor first, then its selected colour is passed
				// through ColorBuilderState.process. Only when processing changes the value is the
				// new value written to both the editor and the selection. In that case editing is
				// also ended, focus is cleared and the changed flag is set. If process returns an
				// equal value, nothing is written and the flag keeps whatever it held before.
				StateBinder.bind(pickerState, builderState.editor);
				ValueState selectedColor = pickerState.selectedColor;
				Object processedSelectedColor = ColorBuilderState.process(builderState, selectedColor.getValue());
				if(!Equality.areEqual(processedSelectedColor, selectedColor.getValue())) {
					builderState.editor.selectedValue.setValue(processedSelectedColor);
					launcherState.selectedValue.setValue(processedSelectedColor);
					pickerState.editing.setValue(Boolean.FALSE);
					pickerState.focusController.clear();
					selectedColorChanged.value = true;
				}
				return unit;
			}
			case 1:
				// Cases 1 and 3 both draw one layer in the accent colour inside the captured Rect.
				// They differ only in where the layer comes from (the tile overlay here, a
				// RectHolder layer in case 3) and in the last argument, 16 versus 24.
				IconCanvas.drawLayer((IconCanvas) p1, ((MarbleIconTile) first).getOverlay(), ((ColorPair) second).accent, (Rect) third, 16);
				return unit;
			case 2: {
				IconRepository repository = (IconRepository) first;
				List newIcons = (List) second;
				AppResourceSource appResourceSource = (AppResourceSource) third;
				PlaygroundPage builder = (PlaygroundPage) p1;
				Context context = builder.context;
				builder.setTitle(context.getText(R.string.anycons_voting_title), null);
				builder.iconRes = R.drawable.ic_ip_act_vote_sent;
				builder.showHeaderIcon = true;
				builder.fullHeight = true;
				PlaygroundPage.addMessage(builder, context.getText(R.string.voting_results_subtitle), false, 14);
				// A single ThumbnailLoadCoroutine, bound to the repository's scope, feeds the icon
				// adapter for the whole page.
				ThumbnailLoadCoroutine stateHandler = new ThumbnailLoadCoroutine(repository, appResourceSource, null);
				DialogItemsBinder.bind(builder, new IconDialogAdapter(stateHandler), repository.scope);
				NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
				// The two totals and the added-icons count of 101 are fixed numbers passed through
				// the default-locale number formatter, so only their digit grouping varies by
				// device.
				int totalVotes = 52638;
				int totalParticipants = 12383;
				// All three stat tiles share the repository and resource source. They are told
				// apart only by the VotingStatAction variant 0, 1 or 2.
				PlaygroundPage.addCaretTile(builder, new Object(), numberFormat.format(totalVotes), context.getText(R.string.voting_results_total_votes), new VotingStatAction(repository, appResourceSource, null, 0), null, false, 880);
				PlaygroundPage.addCaretTile(builder, new Object(), numberFormat.format(totalParticipants), context.getText(R.string.voting_results_participants), new VotingStatAction(repository, appResourceSource, null, 1), null, false, 880);
				PlaygroundPage.addCaretTile(builder, new Object(), numberFormat.format(101), context.getText(R.string.voting_results_added_icons), new VotingStatAction(repository, appResourceSource, null, 2), null, false, 880);
				// Vote records are split by whether WidgetRegistry has an entry for their package
				// name. Matches get one tile each under a heading; the rest are joined into one
				// sentence. With no votes at all, neither part is added. When every vote matched,
				// the not-added sentence is still added, with an empty joined list.
				if(!newIcons.isEmpty()) {
					List addedIcons = new ArrayList();
					List removedIcons = new ArrayList();
					for(Object obj : newIcons) {
						AppVoteRecord appVote = (AppVoteRecord) obj;
						if(WidgetRegistry.entries.containsKey(appVote.packageName)) {
							addedIcons.add(obj);
						}else {
							removedIcons.add(obj);
						}
					}
					PlaygroundPage.addMessage(builder, context.getText(R.string.voting_results_user_votes_added_icons), false, 14);
					for(Object obj : addedIcons) {
						AppVoteRecord v = (AppVoteRecord) obj;
						PlaygroundPage.addCaretTile(builder, new Object(), v.appName, null, new LauncherSuspendAction(repository, appResourceSource, v, null, 9), null, false, 884);
					}
					// The leftover records are joined with the localized comma separator, each
					// turned into text by LabelMapper 15, and the result is the single format
					// argument of the not-added sentence.
					Object[] icons = new Object[]{CollectionsHelper.joinToString(removedIcons, context.getText(R.string.concatenation_comma_standalone), null, null, new LabelMapper(15), 30)};
					PlaygroundPage.addMessage(builder, String.format(context.getString(R.string.voting_results_user_votes_not_added_icons), Arrays.copyOf(icons, icons.length)), false, 14);
				}
				PlaygroundPage.addPositiveButton(builder, context.getText(R.string.button_great), null, null, 14);
				// Learn more is the negative button and opens help link 3, while the positive
				// Great button has no action.
				PlaygroundPage.addNegativeButton(builder, context.getText(R.string.button_learn_more), new HelpLinkAction(3, 0, null), 2);
				return unit;
			}
			case 3:
				IconCanvas.drawLayer((IconCanvas) p1, ((RectHolder) first).layer, ((ColorPair) second).accent, (Rect) third, 24);
				return unit;
			// The slots are crossed: the message string comes from third and the
			// NoWeatherDataException from second, while onError takes the string first.
			case 4:
				((WeatherErrorHolder) first).callback.onError((String) third, (NoWeatherDataException) second);
				return unit;
			case 5: {
				FeatureIntroDialog intent = (FeatureIntroDialog) first;
				ActionFunction onLearnMoreClicked = (ActionFunction) second;
				ActionFunction onDismissClicked = (ActionFunction) third;
				DialogBuilder dialog = (DialogBuilder) p1;
				int featureName = intent.titleRes;
				Context context = dialog.context;
				dialog.setTitle(context.getText(featureName));
				DialogBuilder.setMessage(dialog, context.getText(intent.messageRes), 6);
				// Title, message, animation resource and playback options all come from the
				// FeatureIntroDialog. Both buttons wrap their callback together with that same
				// FeatureIntroDialog object, as ClickActionLambda variants 2 and 1.
				dialog.setContentView(R.layout.dialog_content_animation, new AnimationContentBinder(intent.loop, intent.autoPlay, intent.animationCallback, intent.animationRes));
				DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_learn_more), null, false, false, new ClickActionLambda(onLearnMoreClicked, intent, null, 2), 62);
				DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_dismiss), false, new ClickActionLambda(onDismissClicked, intent, null, 1), 6);
				return unit;
			}
			case 6: {
				AnimatedScroller scroller = (AnimatedScroller) first;
				LazyScope scope = (LazyScope) second;
				ScrollSession session = (ScrollSession) third;
				float delta = (Float) p1;
				float direction;
				// forwardDirection sets the sign of the step, so a delta of 5 becomes -5 when it
				// is false. The consumed amount is multiplied by the same sign, which puts it back
				// in the caller's direction before the comparison.
				if (scroller.forwardDirection) {
					direction = 1.0F;
				} else {
					direction = -1.0F;
				}
				float adjustedDelta = direction * delta;
				ScrollController controller = scroller.scrollController;
				// The signed float is turned into an offset and reversed if the scroller's
				// controller says so, then scrolled by the session's controller. The amount
				// consumed is reversed and converted back with the scroller's controller, so both
				// conversions match.
				long offset = controller.reverseIfNeeded(controller.toOffset(adjustedDelta));
				ScrollController sessionController = session.controller;
				float consumed = controller.toFloat(controller.reverseIfNeeded(sessionController.performScroll(sessionController.scrollScope, offset, 1))) * direction;
				// If the session consumed less than the requested step in absolute terms, the
				// animation's scope is cancelled. For example, a delta of 10 with 4 consumed
				// cancels, while 10 consumed lets the animation continue.
				if (Math.abs(consumed) < Math.abs(delta)) {
					scope.cancel(CancellationErrors.create("Scroll animation cancelled because scroll was not consumed ("
							+ consumed + " < " + delta + ")", null));
				}
				return unit;
			}
			case 7: {
				SelectionPresenter presenter = (SelectionPresenter) first;
				// Launches an AsyncStateMachine on the presenter's scope with the item and
				// collection, then returns at once. The argument p1 is not used, and the break
				// leads to Boolean.TRUE.
				CoroutineLauncher.launch(presenter.scope, null, 0, new AsyncStateMachine(presenter, (SelectionItem) second, (Collection) third, null, 16), 3);
				break;
			}
			case 8: {
				CharSequence message = (CharSequence) first;
				CategoryDownloader downloader = (CategoryDownloader) second;
				CategoryDownloadRequest request = (CategoryDownloadRequest) third;
				DialogBuilder dialog = (DialogBuilder) p1;
				dialog.setTitle(dialog.context.getText(R.string.downloading_anycon_categories_title));
				DialogBuilder.setMessage(dialog, message, 6);
				DialogBuilder.setLoadingLayout(dialog);
				// Auto-dismiss is off and the dialog is not cancelable, so it stays open while the
				// CategoryDownloadTask launched on show runs with the downloader and request.
				dialog.disableAutoDismiss();
				dialog.cancelable = false;
				dialog.launchOnShow(new CategoryDownloadTask(downloader, request, null));
				return unit;
			}
			case 9:
				// The font's removal is confirmed on the presenter's UI handler rather than the calling
				// thread (DialogAction 5, through its dialogs). This branch returns Boolean.TRUE.
				UiThread.post(((AppSettings) first).handler, () -> ((AppSettings) first).getDialogs().confirmDelete((String) second, (File) third));
				break;
			case 10: {
				AppSettings presenter = (AppSettings) first;
				List downloadedFontFiles = (List) second;
				ThemeTextColorStrategyPayload state = (ThemeTextColorStrategyPayload) third;
				PlaygroundPage builder = (PlaygroundPage) p1;
				builder.setTitle(builder.context.getText(R.string.pref_font), null);
				// Kind 2 in applyTo uses the same FONT_CHOOSER tag, so the short and full font
				// pages carry one tag.
				builder.tag = "FONT_CHOOSER";
				Context context = builder.context;
				PlaygroundPage.addHeader(builder, context.getText(R.string.dialog_font_header_built_in_fonts));
				CharSequence primaryFontSystemTitle = context.getText(R.string.font_name_default_v2);
				String primaryFontSubtitle = context.getString(R.string.concatenation_colon, context.getString(R.string.font_primary_font), context.getString(R.string.font_work_sans_name));
				Context fontContext = presenter.host.context;
				// The built-in rows use ids 2, 3 and 0. The id built from getFontType() near the
				// end matches one of them when a built-in font is in use, which marks that row as
				// selected.
				AppSettings.addFontItem(presenter, builder, new BuiltInFontId(2), primaryFontSystemTitle, primaryFontSubtitle, new FontPreview(ResourcesCompat.getFont(fontContext, R.font.work_sans_medium)), null, false, 104);
				String alternativeFontSubtitle = context.getString(R.string.concatenation_colon, context.getString(R.string.font_primary_font), context.getString(R.string.font_josefin_sans_name));
				AppSettings.addFontItem(presenter, builder, new BuiltInFontId(3), context.getText(R.string.font_family_niagara_pro), alternativeFontSubtitle, new FontPreview(ResourcesCompat.getFont(fontContext, R.font.josefin_sans)), null, true, 40);
				CharSequence systemFontSystemTitle = context.getText(R.string.font_name_system);
				AppSettings.addFontItem(presenter, builder, new BuiltInFontId(0), systemFontSystemTitle, null, new FontPreview(Typeface.DEFAULT), null, false, 108);
				FontSettings repository = (FontSettings) presenter.view;
				SharedPreferences prefs = repository.preferences;
				RemoteFontSelection selectedRemoteFont;
				// A remote font row appears only when the font type is 4 and the stored id
				// resolves to a RemoteFont. If the type is 4 but no id is stored, failRequired is
				// called and null is returned before anything else is added to the page.
				if (repository.getFontType() == 4) {
					String remoteFontId = prefs.getString("dralalio.launcher.key.REMOTE_FONT_ID", null);
					if (remoteFontId == null) {
						NullChecks.failRequired("Required value was null.");
						return result;
					}
					RemoteFont font = (RemoteFont) ResultValues.valueOrNull(RemoteFont.Companion.fromId(remoteFontId));
					// A null from valueOrNull leaves selectedRemoteFont null, so an id that does
					// not resolve only hides the row. It does not stop the page.
					if (font != null) {
						FontPreview remotePreview = RemoteFontLoader.loadPreview(repository.remoteFontLoader, 1);
						selectedRemoteFont = new RemoteFontSelection(font, remotePreview);
					} else {
						selectedRemoteFont = null;
					}
				} else {
					selectedRemoteFont = null;
				}
				// The remote row's title is the display name derived from the font itself, with no
				// subtitle.
				if(selectedRemoteFont != null) AppSettings.addFontItem(presenter, builder, selectedRemoteFont, AppSettings.Companion.displayName(selectedRemoteFont.font), null, selectedRemoteFont.preview, null, false, 44);
				CharSequence titleChooseFromAllFonts = context.getText(R.string.button_see_all);
				RefreshTask iconChooseFromAllFonts = new RefreshTask(R.drawable.ic_ip_act_expand_more, null);
				PlaygroundPage.addNeutralTile(builder, AllFontsKey.INSTANCE, titleChooseFromAllFonts, iconChooseFromAllFonts);
				PlaygroundPage.addHeader(builder, context.getText(R.string.dialog_font_header_your_fonts));
				// Name of the custom font file, read from preferences whatever the font type. It
				// is used below only when the type is 1.
				String customFontToPreview = prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
				File customFontFile = null;
				// The selected custom font is looked up only when the font type is 1, by matching
				// each downloaded file's name against the stored name. With no match, or with no
				// stored name, customFontFile stays null.
				if (repository.getFontType() == 1) {
					Iterator iterator = downloadedFontFiles.iterator();
					while (true) {
						if (iterator.hasNext()) {
							Object element = iterator.next();
							if (Equality.areEqual(((File)element).getName(), customFontToPreview)) {
								customFontFile = (File) element;
								break;
							}
						} else {
							customFontFile = null;
							break;
						}
					}
				}
				if(customFontFile != null) presenter.addSelectedCustomFont(builder);
				// With no selected custom font, the downloaded list is used unsorted and in its
				// given order. Only the filtered list is re-sorted, with OrderComparator 23.
				List otherFontFiles = downloadedFontFiles;
				if (customFontFile != null) {
					// the selected custom font is listed above, so leave it out here
					List remainingFontFiles = new ArrayList();
					Iterator iterator = downloadedFontFiles.iterator();
					while (iterator.hasNext()) {
						Object element = iterator.next();
						if (!Equality.areEqual((File) element, customFontFile)) {
							remainingFontFiles.add(element);
						}
					}
					otherFontFiles = CollectionsHelper.sortedWith(remainingFontFiles, new OrderComparator(23));
				}
				if(!otherFontFiles.isEmpty()) {
					// At most two downloaded fonts are shown inline, or one if the selected custom
					// font already took a row. For example, five other files with a selected
					// custom font show one tile and a See all tile; two files with none show both
					// and no See all.
					int downloadedCutOffCount = 2 - (customFontFile != null ? 1 : 0);
					List fontsSplit = CollectionsHelper.takeFirst(otherFontFiles, downloadedCutOffCount);
					for(Object obj : fontsSplit) {
						presenter.addFontFileTile(builder, (File)obj);
					}
					if(otherFontFiles.size() > downloadedCutOffCount) {
						CharSequence downloadedTitle = context.getText(R.string.button_see_all);
						RefreshTask downloadedIcon = new RefreshTask(R.drawable.ic_ip_act_expand_more, null);
						PlaygroundPage.addNeutralTile(builder, AllDownloadedFontsKey.INSTANCE, downloadedTitle, downloadedIcon);
					}
				}
				CharSequence titleAddFont = context.getText(R.string.dialog_font_add_font);
				DialogIcon iconAddFont = builder.createIdentifier(R.drawable.ic_ip_act_add);
				PlaygroundPage.addIndicatorTile(builder, AddFontKey.INSTANCE, titleAddFont, null, iconAddFont, null, 500);
				builder.addDivider();
				CharSequence scalingTitle = context.getText(R.string.dialog_font_scaling_title);
				float currentScaling = repository.getFontScale();
				Iterator it = FontScale.ALL.iterator();
				// Everything from here on, including the colour-mode tile and the selection
				// handler, is built only if FontScale.ALL has an element. If it is empty,
				// CollectionErrors.emptyCollection is called and null is returned.
				if (it.hasNext()) {
					// pick the predefined scale closest to the current one
					Object minElem = it.next();
					if (it.hasNext()) {
						float minValue = Math.abs(((FontScale)minElem).factor - currentScaling);
						do {
							Object candidate = it.next();
							float v = Math.abs(((FontScale)candidate).factor - currentScaling);
							// The strict comparison keeps the earlier scale on an exact tie. For
							// example, factors 0.9, 1.0 and 1.15 with a current 1.05 pick 1.0,
							// since 0.05 beats 0.15 and 0.1.
							if (Float.compare(minValue, v) > 0) {
								minElem = candidate;
								minValue = v;
							}
						} while (it.hasNext());
					}
					CharSequence appliedScaleTitle = context.getText(((FontScale) minElem).labelRes);
					DialogIcon scaleIcon = builder.createIdentifier(R.drawable.ic_ip_act_scale);
					PlaygroundPage.addIndicatorTile(builder, FontScaleKey.INSTANCE, scalingTitle, appliedScaleTitle, scaleIcon, null, 496);
					CharSequence colorSchemeTitle = context.getText(R.string.pref_on_wallpaper_color_mode);
					int colorMode = ((Number) state.textModeStrategy.get()).intValue();
					ColorModeLabels colorModeLabels = presenter.colorModeLabels;
					Context labelContext = colorModeLabels.context;
					CharSequence colorModeLabel = colorModeLabels.getLabel(colorMode);
					// Colour mode 0 also names the text colour, dark or light per the theme
					// provider, joined with a middle dot. Any other mode shows its label alone.
					CharSequence appliedColorSchemeTitle = colorMode == 0
							? labelContext.getString(R.string.concatenation_middot, colorModeLabel,
							labelContext.getString(colorModeLabels.themeProvider.darkText
							? R.string.text_color_dark : R.string.text_color_light)) : colorModeLabel;
					DialogIcon icon = builder.createIdentifier(R.drawable.ic_ip_cat_painting);
					PlaygroundPage.addIndicatorTile(builder, ColorModeKey.INSTANCE, colorSchemeTitle, appliedColorSchemeTitle, icon, null, 496);
					// The selection id prefers the remote font, then the selected custom file,
					// then the built-in id for the current font type. refreshItems and
					// FontSelectionHandler receive this same id, along with the filtered file
					// list.
					FontSelection selectionId = (selectedRemoteFont != null) ? selectedRemoteFont : ((customFontFile != null) ? CustomFontSelection.INSTANCE : new BuiltInFontId(repository.getFontType()));
					builder.refreshItems(selectionId);
					// Choosing a row both goes to this handler and closes the page.
					builder.selectionHandler = new FontSelectionHandler(presenter, selectionId, customFontFile, otherFontFiles, state, selectedRemoteFont);
					builder.dismissOnSelect = true;
					result = unit;
				}else
					CollectionErrors.emptyCollection();
				return result;
			}
			case 11: {
				AccountInfo account = (AccountInfo) first;
				String purchaseUrl = (String) second;
				AccountViewModel viewModel = (AccountViewModel) third;
				DialogBuilder d = (DialogBuilder) p1;
				Context context = d.context;
				d.setTitle(context.getString(R.string.account_signed_in_as, account.email));
				SpannableStringBuilder subtitle = new SpannableStringBuilder();
				subtitle.append(context.getText(R.string.account_link_purchase_explanation));
				// The manage-purchase link is added only when a purchase URL exists. Its
				// ActionSpan runs DialogAction 20 with this dialog and the URL.
				if(purchaseUrl != null) {
					subtitle.append(' ');
					ActionSpan urlSpan = new ActionSpan(1, new DialogAction(20, d, purchaseUrl));
					subtitle.append(context.getText(R.string.purchase_manage), urlSpan, 0);
				}
				DialogBuilder.setMessage(d, subtitle, 4);
				DialogBuilder.setPositiveButton(d, context.getText(R.string.button_okay), null, false, false, null, 126);
				// Sign out is the negative button and runs PaywallStepCoroutine variant 1 with the
				// view model; Okay has no action.
				DialogBuilder.setNegativeButton(d, context.getText(R.string.account_sign_out), false, new PaywallStepCoroutine(viewModel, null, 1), 6);
				return unit;
			}
			case 12: {
				AccountViewModel viewModel = (AccountViewModel) first;
				String signInUrl = (String) second;
				String signInToken = (String) third;
				DialogBuilder d = (DialogBuilder) p1;
				d.tag = "SIGN_IN";
				d.setTitle(d.context.getText(R.string.loading));
				// While loading, the content runs LauncherSuspendAction variant 10 with the view
				// model, URL and token. Auto-dismiss is turned off for this SIGN_IN dialog.
				d.setLoadingContent(new LauncherSuspendAction(viewModel, signInUrl, signInToken, null, 10));
				d.disableAutoDismiss();
				return unit;
			}
			case 13: {
				ShortcutPreview preview = (ShortcutPreview) first;
				PermissionRequester permissionRequester = (PermissionRequester) second;
				String permission = (String) third;
				DialogBuilder d = (DialogBuilder) p1;
				DialogBuilder.setInputClassName(d, "permission_denied");
				Context context = d.context;
				d.setTitle(context.getText(R.string.dialog_permission_required_title));
				Drawable animation = preview.icon;
				CharSequence title = preview.label;
				// Without a preview icon, the dialog gets only the title, the change-settings
				// button and default cancel: no content view and no message, not even the
				// rationale.
				if(animation != null) {
					LauncherActionCoroutine handler = new LauncherActionCoroutine(animation, false, permissionRequester, null, 13);
					d.setContentView(R.layout.dialog_content_shortcut_preview, new ViewActionDispatcher(21, handler, title));
					// The three-step tutorial is formatted first, from the button label, the
					// permissions label and the shortcut title. It then becomes the single
					// argument of the allow-permission text, which follows the rationale and a
					// paragraph break.
					Object[] steps = {ActivityScopesKt.formatStyled(context, R.string.three_steps_tutorial, context.getText(R.string.button_change_settings), context.getText(R.string.permissions), title)};
					SpannableStringBuilder message = new SpannableStringBuilder();
					message.append(permissionRequester.getRationale(permission));
					TextSpans.appendParagraphBreak(message);
					message.append(ActivityScopesKt.formatStyled(context, R.string.allow_permission_tutorial_text, steps));
					DialogBuilder.setMessage(d, message, 6);
				}
				DialogBuilder.setPositiveButton(d, context.getText(R.string.button_change_settings), null, false, false, null, 126);
				DialogBuilder.setDefaultCancel(d);
				return unit;
			}
			case 14: {
				// The feature name in first fills the title placeholder. Closing the dialog in any
				// way runs LambdaDispatcher 5 with the activity.
				Object[] featureArgs = {(CharSequence) first};
				CharSequence messageText = (CharSequence) second;
				PermissionUsageActivity activity = (PermissionUsageActivity) third;
				DialogBuilder d = (DialogBuilder) p1;
				Context context = d.context;
				d.setTitle(context.getString(R.string.dialog_feature_and_privacy_title, featureArgs));
				DialogBuilder.setToggleResource(d, R.drawable.ic_ip_act_shield, 6);
				DialogBuilder.setMessage(d, messageText, 4);
				CharSequence okayButtonText = context.getText(R.string.button_okay);
				DialogButton dialogButton = new DialogButton(3, 5, null);
				DialogBuilder.setPositiveButton(d, okayButtonText, null, false, false, dialogButton, 62);
				d.setOnDialogClosedCallback(new LambdaDispatcher(5, activity));
				return unit;
			}
			case 15: {
				// The marketing flag comes from third and the functional flag from first. Each
				// switch shows its flag's current value and writes changes back through FlagToggle
				// 0 or 1.
				ActiveFlag marketingEnabled = (ActiveFlag) third;
				ActiveFlag functionalEnabled = (ActiveFlag) first;
				PrivacySettingsViewModel viewModel = (PrivacySettingsViewModel) second;
				PlaygroundPage builder = (PlaygroundPage) p1;
				Context context = builder.context;
				builder.setTitle(context.getText(R.string.pref_privacy_settings), null);
				builder.iconRes = R.drawable.ic_ip_act_lock;
				builder.showHeaderIcon = true;
				builder.cancelable = false;
				PlaygroundPage.addMessage(builder, context.getText(R.string.privacy_settings_dialog_message), false, 14);
				CharSequence adSubtitle = ActivityScopesKt.formatWithSpans(context, R.string.concatenation_space, new StyledText(1, context.getText(R.string.privacy_marketing_analytics_description)), new StyledText(6, context.getText(R.string.privacy_marketing_analytics_description_app_itself_is_ad_free_hint)));
				PlaygroundPage.addSwitch(builder, new Object(), context.getText(R.string.privacy_marketing_analytics_title), adSubtitle, null, new FlagToggle(marketingEnabled, 0), marketingEnabled.value, 424);
				PlaygroundPage.addSwitch(builder, new Object(), context.getText(R.string.privacy_functional_analytics_title), context.getText(R.string.privacy_functional_analytics_description), null, new FlagToggle(functionalEnabled, 1), functionalEnabled.value, 424);
				PlaygroundPage.addCaretTile(builder, new Object(), context.getText(R.string.privacy_essential_analytics_title), context.getText(R.string.privacy_essential_analytics_description), null, null, false, 888);
				// Accept all and Refuse are both positive buttons, told apart by
				// PrivacyConsentAction 0 and 1. Save preferences passes both flags to
				// DialogSuspendAction. The page is not cancelable.
				PlaygroundPage.addPositiveButton(builder, context.getText(R.string.button_accept_all), null, new PrivacyConsentAction(viewModel, null, 0), 6);
				PlaygroundPage.addPositiveButton(builder, context.getText(R.string.button_refuse), null, new PrivacyConsentAction(viewModel, null, 1), 6);
				PlaygroundPage.addNegativeButton(builder, context.getText(R.string.button_save_preferences), new DialogSuspendAction(viewModel, marketingEnabled, functionalEnabled, null), 2);
				return unit;
			}
			case 16: {
				InviteRewardViewModel viewModel = (InviteRewardViewModel) first;
				AccountInfo account = (AccountInfo) second;
				RewardSummary summary = (RewardSummary) third;
				DialogBuilder d = (DialogBuilder) p1;
				d.setTitle(d.context.getText(R.string.invite_gift_dialog_confirm));
				// The loading content runs LauncherSuspendAction variant 13 with the view model,
				// account and reward summary.
				d.setLoadingContent(new LauncherSuspendAction(viewModel, account, summary, null, 13));
				return unit;
			}
			case 17: {
				ShortcutRepository repository = (ShortcutRepository) first;
				SesameShortcut shortcut = (SesameShortcut) second;
				ShortcutAction action = (ShortcutAction) third;
				ShortcutInserter inserter = (ShortcutInserter) p1;
				ShortcutFactory factory = repository.factoryProvider.get();
				try {
					// A SQLException from insert is rethrown as ShortcutCreationException. Case 18
					// instead reports it and returns null.
					return inserter.insert(ShortcutFactory.createSesameShortcut(factory, shortcut, action));
				} catch (SQLException e) {
					throw new ShortcutCreationException(null, e, 1);
				}
			}
			case 18: {
				ShortcutRepository repository = (ShortcutRepository) first;
				String label = (String) second;
				Uri uri = (Uri) third;
				ShortcutInserter inserter = (ShortcutInserter) p1;
				ShortcutFactory factory = repository.factoryProvider.get();
				IconResolver iconResolver = factory.iconResolver;
				Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
				// The first activity that resolves a VIEW intent for the URI supplies the package
				// name. If none resolves, the entity stores an empty string as its package.
				ResolveInfo info = (ResolveInfo) CollectionsHelper.firstOrNull(IntentQueries.queryActivities(factory.context.getPackageManager(), intent, 2));
				ActivityInfo activityInfo;
				if (info != null) {
					activityInfo = info.activityInfo;
				} else {
					activityInfo = null;
				}
				String uriString = uri.toString();
				String packageName;
				if (activityInfo != null) {
					packageName = activityInfo.packageName;
				} else {
					packageName = null;
				}
				String targetPackage = packageName == null ? "" : packageName;
				long profileSerial = ((UserProfile) factory.profile).serialNumber;
				UriIconResolver uriIconResolver = (UriIconResolver) iconResolver;
				// Both the icon and its name are resolved from the label. The factory's resolver
				// is cast to UriIconResolver for this.
				UserInfo icon = uriIconResolver.resolveIcon(label);
				String iconName = uriIconResolver.resolveIconName(label);
				long currentTimeMillis = System.currentTimeMillis();
				// The entity is stamped with the current wall-clock time and the profile's serial
				// number. The URI string is its intent field.
				ShortcutEntity entity = new ShortcutEntity(targetPackage, "", profileSerial, uriString, "", "", label, icon, iconName, 2, null, currentTimeMillis, 4,
						0, 0, null, null, 0, 3805440);
				try {
					result = inserter.insert(entity);
				} catch (SQLException e) {
					// A failed insert is reported and the branch returns null rather than
					// throwing.
					CrashReporter.report(e);
				}
				return result;
			}
			case 19: {
				TermsMigrationCoordinator acceptTermsSteps = (TermsMigrationCoordinator) first;
				StateEnum tosState = (StateEnum) second;
				String tosOnlyV3ReadMoreUrl = (String) third;
				PlaygroundPage dialog = (PlaygroundPage) p1;
				dialog.fullHeight = true;
				dialog.cancelable = false;
				ContextThemeWrapper context = dialog.context;
				dialog.setTitle(context.getText(R.string.accept_new_terms_dialog_values_hint_title), null);
				dialog.iconRes = R.drawable.ic_ip_act_file;
				dialog.showHeaderIcon = true;
				DateTimeFormatter dateFormatter = acceptTermsSteps.getDateFormatter();
				RemoteConfig remoteConfig = acceptTermsSteps.getSettings();
				// The change date starts as the state's epoch day. It is replaced by the remote
				// config long stored under changedDateKey only when the key is set and a value
				// exists for it.
				long tosChangedDateEpochDays = tosState.changedEpochDay;
				String tosChangedDate = tosState.changedDateKey;
				if (tosChangedDate != null) {
					Long longValue = remoteConfig.getLong(tosChangedDate);
					if (longValue != null) {
						tosChangedDateEpochDays = longValue;
					}
				}
				String changedDate = dateFormatter.format(LocalDate.ofEpochDay(tosChangedDateEpochDays));
				String messageText = context.getString(R.string.accept_new_terms_dialog_message_v2, changedDate);
				PlaygroundPage.addMessage(dialog, messageText, false, 14);
				// With a read-more URL, the hint tile gets learn-more text and opens that URL.
				// Without one, it shows the plain description with no action. The last argument
				// differs too, 976 versus 880.
				if(tosOnlyV3ReadMoreUrl != null) {
					CharSequence hintTitle = context.getText(R.string.accept_new_terms_dialog_values_hint_title_v2);
					CharSequence hintTextFull = context.getText(R.string.accept_new_terms_dialog_values_hint_description_v3);
					CharSequence hintText = PlaygroundPage.learnMoreText(dialog, hintTextFull, null, 6);
					DialogIcon icon = dialog.createIdentifier(R.drawable.ic_ip_act_shield);
					OpenUrlAction value = new OpenUrlAction(tosOnlyV3ReadMoreUrl, 2);
					PlaygroundPage.addCaretTile(dialog, new Object(), hintTitle, hintText, icon, value, false, 976);
				}else {
					CharSequence hintTitle = context.getText(R.string.accept_new_terms_dialog_values_hint_title_v2);
					CharSequence hintText = context.getText(R.string.accept_new_terms_dialog_values_hint_description_v3);
					DialogIcon icon = dialog.createIdentifier(R.drawable.ic_ip_act_shield);
					PlaygroundPage.addCaretTile(dialog, new Object(), hintTitle, hintText, icon, null, false, 880);
				}
				LinkOpener openBrowser = new LinkOpener(15);
				ActionSpan privacyPolicyClickSpan = new ActionSpan(1, new TermsLinkClick(context, tosState, openBrowser, 0));
				ActionSpan tosClickSpan = new ActionSpan(1, new TermsLinkClick(context, tosState, openBrowser, 1));
				String privacyPolicyTitle = context.getString(R.string.terms_privacy_policy);
				String tosTitle = context.getString(R.string.terms_terms_of_service);
				String text = context.getString(R.string.accept_new_terms_by_continuing_message, privacyPolicyTitle, tosTitle);
				// The clickable spans cover the first occurrence of each title inside the
				// formatted sentence. Each span's length is that title's length.
				int startTos = StringSearch.indexOf(text, tosTitle, 0, false, 6);
				int startPp = StringSearch.indexOf(text, privacyPolicyTitle, 0, false, 6);
				SpannableStringBuilder spantext = new SpannableStringBuilder(text);
				spantext.setSpan(privacyPolicyClickSpan, startPp, startPp + privacyPolicyTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				spantext.setSpan(tosClickSpan, startTos, startTos + tosTitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				PlaygroundPage.addMessage(dialog, spantext, false, 10);
				// Continue is the only button, and the page is not cancelable.
				PlaygroundPage.addPositiveButton(dialog, context.getText(R.string.button_continue), null, null, 14);
				return unit;
			}
			case 20: {
				ActiveFlag firstDialogState = (ActiveFlag) third;
				AnnotatedString.Range initialEntry = (AnnotatedString.Range) first;
				SpanStyle replacement = (SpanStyle) second;
				AnnotatedString.Range current = (AnnotatedString.Range) p1;
				AnnotatedString.Range toNavigate;
				if(firstDialogState.value) {
					Object top = current.getItem();
					int prevEnd = current.getEnd();
					int prevStart = current.getStart();
					// The target is swapped only when the flag is set and the current entry still
					// points at a SpanStyle over the same start and end range as the initial
					// entry. A null replacement becomes an empty SpanStyle, which keeps the
					// range intact.
					if(top instanceof SpanStyle && prevStart == initialEntry.getStart() && prevEnd == initialEntry.getEnd()) {
						SpanStyle newTop = replacement == null
								? SpanStyles.EMPTY : replacement;
						toNavigate = new AnnotatedString.Range(newTop, prevStart, prevEnd);
					}else {
						toNavigate = current;
					}
				}else {
					toNavigate = current;
				}
				// The flag is recomputed on every call as whether the current entry equals the
				// initial one. The swap above therefore happens only on a call that directly
				// follows one whose entry equalled the initial entry.
				firstDialogState.value = initialEntry.equals(current);
				return toNavigate;
			}
			case 21: {
				ThemeBindItem themeCard = (ThemeBindItem) first;
				PreviewIconSource iconExtractor = (PreviewIconSource) second;
				ThemeCardViewHolder themeCardViewHolder = (ThemeCardViewHolder) third;
				ThemePreviewState state = (ThemePreviewState) p1;
				ColorDrawable cardBackground = (ColorDrawable) themeCard.background;
				ColorScheme themeColorScheme = ColorSchemes.DEFAULT;
				PreviewPainter blossomIcon = AnimatorAwait.toPainter(cardBackground);
				// The card's ColorDrawable becomes the preview background. Background and surface
				// are both wrapped in DialogFlowLambda 7.
				state.background = new DialogFlowLambda(7, blossomIcon);
				state.iconSource = iconExtractor;
				int ordinal = themeCard.settings.mode.ordinal();
				int onColor;
				// Mode ordinal 0 uses neutral2_0800 and ordinal 1 uses neutral2_0050. Any other
				// ordinal calls noWhenBranchMatched and returns null after the background and icon
				// source are set but before the surface is.
				if (ordinal != 0) {
					if (ordinal != 1) {
						ErrorLog.noWhenBranchMatched();
						return result;
					}
					onColor = R.attr.neutral2_0050;
				} else {
					onColor = R.attr.neutral2_0800;
				}
				// The attribute is resolved against the view holder's own context, so the surface
				// colour follows the theme of the list item.
				int blossomColor = ThemeColors.resolveColor(themeCardViewHolder.itemView.getContext(), onColor, null, 6);
				PreviewPainter surfacePainter = AnimatorAwait.toPainter(new ColorDrawable(blossomColor));
				state.surface = new DialogFlowLambda(7, surfacePainter);
				result = unit;
				return result;
			}
			case 22: {
				ThemesActivity activity = (ThemesActivity) first;
				String missingIconPackageName = (String) second;
				ThemeData theme = (ThemeData) third;
				DialogBuilder d = (DialogBuilder) p1;
				Context context = d.context;
				d.setTitle(context.getText(R.string.theme_missing_icon_pack_dialog_title));
				// The missing package name is styled with StyledText 3. Get runs
				// DialogSuspendAction variant 6 with the activity and theme, and Close has no
				// action.
				DialogBuilder.setMessage(d, ActivityScopesKt.formatWithSpans(activity, R.string.theme_missing_icon_pack_dialog_message, new StyledText(3, missingIconPackageName)), 6);
				DialogBuilder.setPositiveButton(d, context.getText(R.string.theme_missing_icon_pack_dialog_button_get), null, false, false, new DialogSuspendAction(activity, theme, null, 6), 62);
				DialogBuilder.setNegativeButton(d, context.getText(R.string.button_close), false, null, 14);
				return unit;
			}
			case 23: {
				UsageStatsCollector collector = (UsageStatsCollector) first;
				Set excludedItems = (Set) second;
				Counter counter = (Counter) third;
				Map.Entry entry = (Map.Entry) p1;
				AppKey key = (AppKey) entry.getKey();
				UsageStats value = (UsageStats) entry.getValue();
				// Entries map to null when the package name is empty, the item is unknown or a
				// placeholder, or the item is excluded. Only accepted entries take the next
				// counter value, so indexes stay consecutive across skipped entries: 0, 1, 2.
				if (key.packageName.length() != 0) {
					BaseItem item = collector.itemLookup.find(key);
					if (item != null && !(item instanceof PlaceholderItem) && !excludedItems.contains(item)) {
						int index = counter.value++;
						int launchCount = value.launchCount;
						int rank = value.rank;
						// Usage time is read as milliseconds and turned into a duration.
						long usageDuration = ListFactory.toDuration(value.usageTime, TimeUnitKind.MILLISECONDS);
						result = new UsageEntry(item, index, launchCount, rank, usageDuration);
					}
				}
				return result;
			}
			case 24: {
				WeatherLocationChangeUseCase handler = (WeatherLocationChangeUseCase) first;
				ActionRunnable action = (ActionRunnable) second;
				WeakReference activityRef = (WeakReference) third;
				DialogBuilder d = (DialogBuilder) p1;
				DialogBuilder.setInputClassName(d, "weather_confirm_location");
				Context context = d.context;
				d.setTitle(context.getText(R.string.weather_location_fixed));
				d.tag = "WEATHER_LOCATION";
				Address location = handler.address;
				String address;
				// Uses the first address line of the fixed location. It falls back to
				// getLocationName when there is no address or its first line is null.
				if (location == null || (address = location.getAddressLine(0)) == null) {
					address = handler.getLocationName();
				}
				DialogBuilder.setMessage(d, address, 6);
				CharSequence okayButtonText = context.getText(R.string.button_okay);
				ClickActionLambda clickActionLambda = new ClickActionLambda(action, handler, null, 19);
				// Okay runs ClickActionLambda 19 with the action and handler. WeatherLocationTask
				// variant 8 starts on show with the same action and the weak activity reference.
				DialogBuilder.setPositiveButton(d, okayButtonText, null, false, false, clickActionLambda, 54);
				d.launchOnShow(new WeatherLocationTask(action, activityRef, null, 8));
				return unit;
			}
			default: {
				String label = (String) first;
				WidgetRestorer widgetRepository = (WidgetRestorer) second;
				BackupWidget widget = (BackupWidget) third;
				DialogBuilder d = (DialogBuilder) p1;
				Context context = d.context;
				d.setTitle(context.getText(R.string.backup_widget_failed_to_restore));
				// The widget label is wrapped in localized quotation marks inside the first
				// sentence. A newline and the check-other-widgets hint follow it.
				DialogBuilder.setMessage(d, new StringBuilder().append(context.getString(R.string.backup_widget_app_no_longer_supports_widget, context.getString(R.string.quotation_marks, label))).append("\n").append(context.getText(R.string.backup_widget_check_other_widgets)), 6);
				// Remove runs ClickActionLambda 20 with the restorer and the widget.
				DialogBuilder.setPositiveButton(d, context.getText(R.string.app_options_remove), null, false, false, new ClickActionLambda(widgetRepository, widget, null, 20), 62);
				return unit;
			}
		}
		// Reached only from cases 7 and 9.
		return Boolean.TRUE;
	}

    // Fields and constructors of the kind/payload role; applyTo reads only these.
    public final int kind;
    /**
     * Per-kind data: see the typed constructors below for what kinds 0, 1 and 2 store in each.
     */
    public final Object payload;
    public final boolean enabled;
    public final Object extra;

    /**
     * General form for any kind. Kind 3 and every kind other than 0 to 3 can only be built here.
     * invoke reaches applyTo only for a kind of 0 or more.
     */
    public DialogActionHandler(int kind, Object payload, Object extra, boolean enabled) {
        this.caseIndex = -1;
        this.first = null;
        this.second = null;
        this.third = null;
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.extra = extra;
    }

    /**
     * Kind 0: the text becomes the message and the callback supplies the title.
     */
    public DialogActionHandler(SuspendCallback callback, String text, boolean enabled) {
        this.caseIndex = -1;
        this.first = null;
        this.second = null;
        this.third = null;
        this.kind = 0;
        this.payload = callback;
        this.extra = text;
        this.enabled = enabled;
    }

    /**
     * Kind 2: the full list of downloaded fonts. enabled adds the hybrid mode content.
     */
    public DialogActionHandler(boolean enabled, AppSettings presenter, List fonts) {
        this.caseIndex = -1;
        this.first = null;
        this.second = null;
        this.third = null;
        this.kind = 2;
        this.enabled = enabled;
        this.payload = presenter;
        this.extra = fonts;
    }

    /**
     * Kind 1: network error dialog. enabled chooses the server-error form over the no-network
     * form.
     */
    public DialogActionHandler(boolean enabled, String text, NetworkErrorHost data) {
        this.caseIndex = -1;
        this.first = null;
        this.second = null;
        this.third = null;
        this.kind = 1;
        this.enabled = enabled;
        this.extra = text;
        this.payload = data;
    }

    @Override
    public final Object applyTo(Object target) {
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
                // The Delete button appears only when enabled; Close is always added. Neither
                // button gets an action here.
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
                // The enabled form takes the given title or a generic one, with a learn-more
                // positive button on DialogButton 3 variant 0. The other form uses the text as
                // title with a fixed no-network message, or, with no text, a built description. It
                // then adds a button running TaskDispatcher3 variant 5 with the host, plus default
                // cancel.
                if (enabled) {
                    if (text != null) {
                        builder.setTitle(text);
                    } else {
                        builder.setTitle(builder.context.getText(R.string.error_something_went_wrong));
                    }
                    DialogBuilder.setPositiveButton(builder, DialogTexts.createMessage(builder.context, R.string.error_no_server_connection, builder, 6, R.string.button_learn_more), null, false, false, new DialogButton(3, 0, null), 62);
                } else {
                    if (text != null) {
                        builder.setTitle(text);
                        DialogBuilder.setMessage(builder, builder.context.getText(R.string.error_no_network), 6);
                    } else {
                        DialogBuilder.setMessage(builder, DialogTexts.buildDescription(builder.context, R.string.error_no_network_v2, builder, R.string.error_no_network_description), 6);
                    }
                    DialogBuilder.setPositiveButton(builder, builder.context.getText(R.string.error_no_network_button), null, false, false, new TaskDispatcher3(data, null, 5), 62);
                    DialogBuilder.setDefaultCancel(builder);
                }
                return unit;
            }
            case 2: {
                AppSettings presenter = (AppSettings) payload;
                Iterable iterable = (List) extra;
                PlaygroundPage page = (PlaygroundPage) target;
                Context context = page.context;
                page.setTitle(context.getText(R.string.dialog_font_header_your_fonts), null);
                page.tag = "FONT_CHOOSER";
                PlaygroundPage.addMessage(page, context.getText(R.string.font_remove_hint), false, 14);
                // With enabled, the hybrid mode content goes above the file list. Each file then
                // gets a tile in list order, followed by the add-font tile. Closing runs
                // SelectionHandler 4 with the presenter.
                if (enabled) {
                    presenter.showHybridModeDialog(page);
                }
                for (File file : (Iterable<File>) iterable) {
                    presenter.addFontFileTile(page, file);
                }
                CharSequence text = context.getText(R.string.dialog_font_add_font);
                DialogIcon icon = page.createIdentifier(R.drawable.ic_ip_act_add);
                PlaygroundPage.addIndicatorTile(page, AddFontKey.INSTANCE, text, null, icon, null, 500);
                page.closeAction = new SelectionHandler(4, presenter);
                page.dismissible = true;
                return unit;
            }
            case 3: {
                IconJob job = (IconJob) payload;
                NougatShortcutManager manager = (NougatShortcutManager) extra;
                IconPackState state = (IconPackState) target;
                // The job is resolved through the state's resolver and turned into a record before
                // the flag check.
                ScoreUpdate score = ((IconJob) state.resolver.resolve(job)).toRecord();
                // Only write when flag 0x200 differs from the requested state
                if ((score.flags & 0x200) == 512 != enabled) {
                    manager.pendingShortcutDebouncer.trigger();
                    int flags = score.flags;
                    // For example, flags 0x201 with enabled false become 0x001, and 0x001 with
                    // enabled true become 0x201. The debouncer is triggered before the write,
                    // whether or not the update then succeeds.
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
                // The create button needs enabled. Without it, the creator's request gate row
                // takes its place.
                page.changed = true;
                page.expanded = true;
                Context context = page.context;
                page.setTitle(context.getText(R.string.widget_stack_create_dialog_title), null);
                PlaygroundPage.addVideo(page, MediaItem.fromUri(ServerHosts.url("https://videos.app.example/widget_stack_preview.mpd")), creator.getPreviewPlayer());
                PlaygroundPage.addCaretTile(page, 0, context.getText(R.string.widget_stack_feature_small), null, page.createIdentifier(R.drawable.ic_ip_act_widget_stack), null, false, 884);
                PlaygroundPage.addCaretTile(page, 1, context.getText(R.string.widget_stack_feature_swipe), null, page.createIdentifier(R.drawable.ic_ip_act_arrows_horizontal), null, false, 884);
                PlaygroundPage.addMessage(page, context.getText(R.string.no_widget_stack_replace_notice), false, 14);
                // Only an enabled creator gets the create button. Otherwise its purchase
                // row (the request gate) is shown instead. The replace button below is always added.
                if (enabled) {
                    PlaygroundPage.addPositiveButton(page, context.getText(R.string.widget_stack_create_dialog_button), null, new WidgetStackAction(settings, null, 0), 6);
                } else {
                    PlaygroundPage.addContentRow(page, creator.getRequestGate(), 6);
                }
                PlaygroundPage.addNegativeButton(page, context.getText(R.string.dialog_widgets_favorites_replace_positive), new WidgetStackAction(settings, null, 1), 2);
                return unit;
            }
        }
    }
}
