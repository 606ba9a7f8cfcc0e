/*
 * Implements three kinds of ActionHandler callback. The kind is fixed by the constructor used and
 * stored in kind, and all kinds share the generic source, payload, extra, current and total
 * fields. invoke casts its argument and those fields according to kind: kind 0 fills a
 * DialogBuilder with a free-text survey question, and kind 1 fills a PlaygroundPage sheet with the
 * choice tiles of a survey question. Kind 2 places a measured Spec on a Renderer through an
 * alignment. The survey kinds treat current and total as the question's position in the survey,
 * while kind 2 treats them as the available width and height.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class SurveyQuestionBuilder implements ActionHandler {
    /**
     * Set to 0, 1 or 2; it selects the branch in invoke and the runtime types expected in source,
     * payload and extra.
     */
    public final int kind;
    /**
     * Untyped so all three kinds can share them; invoke casts them back per kind, so each kind
     * only works with the fields its own constructor set.
     */
    public final Object source, payload, extra;
    public final int current, total;

    /**
     * Kind 1 takes the question, its position, the responses already given, and the holder passed
     * on to the Other input.
     */
    public SurveyQuestionBuilder(SurveyQuestion t, int current, int total, Collection responses, SettingsHolder extra) {
        this.kind = 1;
        this.source = t;
        this.current = current;
        this.total = total;
        this.payload = responses;
        this.extra = extra;
    }

    /**
     * Kind 2 stores the available width and height in current and total; here they are not survey
     * positions.
     */
    public SurveyQuestionBuilder(AlignmentModifier source, int current, Spec payload, int total, Context2 context) {
        this.kind = 2;
        this.source = source;
        this.current = current;
        this.payload = payload;
        this.total = total;
        this.extra = context;
    }

    /**
     * Kind 0 uses initialText to pre-fill the free-text field, unless it is null or blank.
     */
    public SurveyQuestionBuilder(SurveyQuestion t, String initialText, int current, int total, SettingsHolder extra) {
        this.kind = 0;
        this.source = t;
        this.payload = initialText;
        this.current = current;
        this.total = total;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    SurveyQuestion question = (SurveyQuestion)this.source;
                    String initialValue = (String)this.payload;
                    SettingsHolder saveAndContinue = (SettingsHolder)this.extra;
                    DialogBuilder dialog = (DialogBuilder)o;
                    Context context = dialog.context;
                    dialog.setTitle(question.title);
                    // A blank saved answer becomes null, so the field is not pre-filled with
                    // whitespace.
                    String initialText = initialValue != null && !StringUtils.isBlank(initialValue) ? initialValue : null;
                    CharSequence description = null;
                    // The action button reads Continue while current < total and Submit on the
                    // last question; for example, question 2 of 3 continues and 3 of 3 submits.
                    // Confirming goes through a SelectionHandler built around saveAndContinue.
                    DialogBuilder.setTextInput(
                        dialog,
                        initialText,
                        null,
                        context.getText(R.string.survey_free_text_response_hint),
                        0,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                        this.current < this.total ? context.getText(R.string.button_continue) : context.getText(R.string.button_submit),
                        null,
                        new SelectionHandler(11, saveAndContinue),
                        null,
                        1362);
                    // The message is built in order: the description and a blank line, then a
                    // progress line and a blank line when there is more than one question, then
                    // the sapling icon and the initiative text.
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    if ((description = question.description) != null) {
                        sb.append(description).append('\n');
                        sb.append('\n');
                    }
                    if (this.total > 1) {
                        // The progress hint is formatted with current and total as its two
                        // arguments, for example 2 and 5.
                        sb.append(context.getString(R.string.survey_progress_hint, Arrays.copyOf(new Object[] { this.current, this.total }, 2))).append('\n');
                        sb.append('\n');
                    }
                    Drawable icon = context.getDrawable(R.drawable.ic_ip_act_sapling);
                    SpanUtils.appendSpan(sb, new IconSpan(icon, 1.8f, true));
                    sb.append(context.getText(R.string.survey_part_of_wellbeing_initiative));
                    DialogBuilder.setMessage(dialog, sb, 6);
                }
                break;

            case 1:
                {
                    SurveyQuestion t = (SurveyQuestion)this.source;
                    Collection<SurveyResponse> responses = (Collection<SurveyResponse>)this.payload;
                    SettingsHolder settingsHolder = (SettingsHolder)this.extra;
                    PlaygroundPage sheet = (PlaygroundPage)o;
                    Context context2 = sheet.context;
                    CharSequence title = t.title;
                    // A multi-select question uses tile type 3, NEUTRAL tiles, a hidden close icon
                    // and an explicit Continue/Submit button; a single-select question uses tile
                    // type 2 and POSITIVE tiles.
                    boolean resetSelection = t.multiSelect;
                    CharSequence subtitle = null;

                    sheet.setTitle(title, subtitle);
                    sheet.expanded = true;
                    if ((subtitle = t.description) != null) {
                        PlaygroundPage.addMessage(sheet, subtitle, false, 14);
                    }
                    // Copied into a new ArrayList, so appending Other and Decline leaves the
                    // question's own option list unchanged.
                    Collection<SurveyOption> options = new ArrayList<SurveyOption>(t.options);
                    if (t.allowOther) {
                        options.add(new SurveyOption(SurveyResponseType.OTHER, context2.getText(R.string.survey_option_other), 0, 12));
                    }
                    if (t.allowDecline) {
                        options.add(new SurveyOption(SurveyResponseType.DECLINE_TO_ANSWER, context2.getText(R.string.survey_answer_decline), 0, 12));
                    }
                    // Options without an icon get a placeholder once any option has one
                    PlaceholderIcon placeholder = null;
                    search:
                    {
                        if (!options.isEmpty()) {
                            for (SurveyOption surveyOption : options) {
                                if (surveyOption.iconRes != 0) {
                                    placeholder = new PlaceholderIcon(3, 5, null);
                                    // The labeled break stops at the first option with an icon; if
                                    // no option has one, placeholder stays null and tiles without
                                    // an icon get none.
                                    break search;
                                }
                            }
                        }
                    }
                    for (SurveyOption option : options) {
                        ButtonType role = ButtonType.POSITIVE;
                        int tileType = resetSelection ? 3 : 2;
                        Iterable<SurveyResponse> surveyResponses = responses;
                        boolean selected;
                        // An empty response collection short-circuits to unselected; otherwise a
                        // tile is selected when any earlier response has the same type.
                        if (surveyResponses instanceof Collection && ((Collection)surveyResponses).isEmpty()) {
                            selected = false;
                        }
                        else {
                            selected = false;
                            for (SurveyResponse surveyResponse : surveyResponses) {
                                if (surveyResponse.type == option.type) {
                                    selected = true;
                                    break;
                                }
                            }
                        }
                        CharSequence title2 = option.title;
                        SurveyResponseType type = option.type;
                        CharSequence subtitle2 = option.subtitle;
                        int iconRes = option.iconRes;
                        Number resId = iconRes;
                        // An iconRes of 0 means the option has no icon of its own, so the tile
                        // takes the shared placeholder, which may be null.
                        if (iconRes == 0) {
                            resId = null;
                        }
                        SuspendFunction3 tileIcon;
                        if (resId != null) {
                            tileIcon = sheet.createIdentifier(resId.intValue());
                        }
                        else {
                            tileIcon = placeholder;
                        }
                        if (resetSelection) {
                            role = ButtonType.NEUTRAL;
                        }
                        SuspendFunction3 icon;
                        // Only the Other option gets a TileDecoration; every other type passes
                        // null.
                        switch (type) {
                            case OTHER:
                                icon = new TileDecoration(1);
                                break;

                            default:
                                icon = null;
                                break;
                        }
                        PlaygroundPage.addTile(
                            sheet,
                            tileType,
                            option,
                            title2,
                            subtitle2,
                            tileIcon,
                            role,
                            icon,
                            null,
                            selected,
                            false,
                            false,
                            null,
                            null,
                            7808);
                        // The Other tile is followed by a text input view whose SurveyStepAction
                        // receives the responses, the sheet and the settings holder.
                        if (type == SurveyResponseType.OTHER) {
                            sheet.addCustomView(R.layout.dialog_content_text_input, new SurveyStepAction((Collection)responses, sheet, settingsHolder, 6));
                        }
                    }
                    if (resetSelection) {
                        sheet.showCloseIcon = false;
                        CharSequence buttonText = (current < total) ? context2.getText(R.string.button_continue) : context2.getText(R.string.button_submit);
                        // The button is added after all tiles, with the current item count as its
                        // position, and it keeps the positive role whatever role the tiles use.
                        sheet.items.add(new ButtonText(buttonText, sheet.items.size(), R.layout.dialog_sheet_button_secondary, ButtonType.POSITIVE, "button_positive", null));
                    }
                    // The progress line appears only for surveys of two or more questions.
                    if (this.total > 1) {
                        PlaygroundPage.addMessage(
                            sheet,
                            context2.getString(R.string.survey_progress_hint, Arrays.copyOf(new Object[] { this.current, this.total }, 2)),
                            true, 12);
                    }
                    // The icon and initiative footer is added last, after any progress line, so it
                    // always closes the sheet as it closes the dialog text.
                    Drawable icon = context2.getDrawable(R.drawable.ic_ip_act_sapling);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    SpanUtils.appendSpan(spannableStringBuilder, new IconSpan(icon, 1.8f, true));
                    spannableStringBuilder.append(context2.getText(R.string.survey_part_of_wellbeing_initiative));
                    PlaygroundPage.addMessage(
                        sheet, spannableStringBuilder, true, 12);
                break;
                }

            case 2:
                {
                    AlignmentModifier modifier = (AlignmentModifier)this.source;
                    Spec spec = (Spec)this.payload;
                    Context2 context2 = (Context2)this.extra;
                    Renderer renderer = (Renderer)o;
                    ContinuationInterface alignment = modifier.alignment;
                    // Packs the remaining width into the high and the remaining height into the low 32 bits
                    final long layoutMode = (long)this.current - (long)spec.width << 32 | ((long)this.total - (long)spec.height) & 0xFFFFFFFFL;
                    // The alignment receives the leftover size and the layout direction and
                    // returns a packed offset, whose raw value positions the spec on the renderer.
                    PackedOffset offset = (PackedOffset) alignment.invoke(new PackedSize(layoutMode), context2.getLayoutDirection());
                    Renderer.place(renderer, spec, offset.packedValue);
                }
                break;
        }
        // Every kind returns Unit, and a kind outside 0 to 2 does nothing.
        return Unit.INSTANCE;
    }
}
