/*
 * Builds one of several launcher prompts for the object passed to apply(), chosen by the variant
 * number: a setting dialog, three default-launcher bottom sheets, a usage survey or a weather
 * location dialog. Both fields are fixed at construction and read into locals on each call, then a
 * single switch picks the branch. The enabled flag means something different in each branch: a
 * listener argument, whether switch-back info is added, whether a survey question is kept, or
 * which weather title and message appear. Every branch except the survey one returns
 * Unit.INSTANCE, and the survey branch returns the question list.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

/**
 * Each variant gives apply() a different input and output. Variants 0 and 5 or higher take a
 * DialogBuilder, 1 to 3 take a PlaygroundPage, and 4 takes a Context. Passing any other type
 * throws ClassCastException.
 */
public final class DefaultLauncherPrompts implements ActionFunction {
    // Selects which dialog, bottom sheet or survey apply() builds.
    public final int variant;
    /**
     * The effect of this flag depends on the variant, as described at each case in apply(). Both
     * fields are final, so one instance always builds the same prompt.
     */
    public final boolean enabled;

    /**
     * The variant is not checked here, so an unknown value only shows up in apply(), where it
     * falls to the default branch.
     */
    public DefaultLauncherPrompts(boolean enabled, int variant) {
        this.variant = variant;
        this.enabled = enabled;
    }

    /**
     * Gives the same result as the two-argument constructor, because only the flag and the variant
     * are stored.
     */
    public DefaultLauncherPrompts(boolean enabled, DefaultLauncherHelper defaultLauncherHelper, int variant) {
        this.variant = variant;
        this.enabled = enabled;
    }

    /**
     * Each case casts obj as its first step, so a wrong argument type fails with
     * ClassCastException before anything is added to the builder.
     */
    @Override
    public final Object apply(Object obj) {
        // Assigned only in case 4, where it holds either the continue question or null, depending
        // on enabled.
        SurveyQuestion optionalContinueQuestion;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        // Any variant outside 0 to 4, negative values included, reaches the default weather
        // dialog.
        switch (variant) {
            case 0:
                DialogBuilder assistantDialog = (DialogBuilder) obj;
                assistantDialog.setTitle(assistantDialog.context.getText(R.string.icon_assistant));
                // Passes enabled on to the listener created for the content layout; this branch
                // uses the flag nowhere else.
                assistantDialog.setContentView(R.layout.dialog_content_enable_setting, new EnableSettingListener(enabled));
                assistantDialog.disableAutoDismiss();
                return unit;
            case 1:
                PlaygroundPage switchSheet = (PlaygroundPage) obj;
                // Cases 1, 2 and 3 pass the same leading argument and differ only in the string
                // key.
                PlaygroundPage.setMessageStyle(4, switchSheet, "set_as_default_before_after_switch");
                // Cases 1 and 2 set expanded and hide the separator, while case 3 leaves both
                // fields as the page already holds them.
                switchSheet.expanded = true;
                switchSheet.showSeparator = false;
                Context switchContext = switchSheet.context;
                switchSheet.setTitle(switchContext.getText(R.string.onboarding_select_as_default_dialog_title), null);
                PlaygroundPage.addPaddedImage(switchSheet, R.dimen.material32, R.dimen.material24);
                // The two tiles come in a fixed order, home then replay, each with a title and a
                // description, and the trailing 880 is passed unchanged.
                PlaygroundPage.addCaretTile(switchSheet, new Object(), switchContext.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), switchContext.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), switchSheet.createIdentifier(R.drawable.ic_ip_act_home), null, false, 880);
                PlaygroundPage.addCaretTile(switchSheet, new Object(), switchContext.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), switchContext.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), switchSheet.createIdentifier(R.drawable.ic_ip_act_replay), null, false, 880);
                // Switch-back info goes between the tiles and the buttons only when enabled; the
                // rest of the sheet does not depend on the flag.
                if (enabled) {
                    SwitchBackInfo.add(switchSheet);
                }
                // Switch is the positive button and learn more the negative one, whereas case 2
                // has only a continue button.
                PlaygroundPage.addPositiveButton(switchSheet, switchContext.getText(R.string.button_switch), null, null, 14);
                PlaygroundPage.addNegativeButton(switchSheet, switchContext.getText(R.string.button_learn_more), null, 6);
                return unit;
            case 2:
                // Same as case 1 except for the message key and a single continue button with no
                // negative button.
                PlaygroundPage continueSheet = (PlaygroundPage) obj;
                PlaygroundPage.setMessageStyle(4, continueSheet, "set_as_default_before_after_continue");
                continueSheet.expanded = true;
                continueSheet.showSeparator = false;
                Context continueContext = continueSheet.context;
                continueSheet.setTitle(continueContext.getText(R.string.onboarding_select_as_default_dialog_title), null);
                PlaygroundPage.addPaddedImage(continueSheet, R.dimen.material32, R.dimen.material24);
                PlaygroundPage.addCaretTile(continueSheet, new Object(), continueContext.getText(R.string.set_default_launcher_dialog_v3_what_happens_title), continueContext.getText(R.string.set_default_launcher_dialog_v3_what_happens_description), continueSheet.createIdentifier(R.drawable.ic_ip_act_home), null, false, 880);
                PlaygroundPage.addCaretTile(continueSheet, new Object(), continueContext.getText(R.string.set_default_launcher_dialog_v3_switch_back_title), continueContext.getText(R.string.set_default_launcher_dialog_v3_switch_back_description), continueSheet.createIdentifier(R.drawable.ic_ip_act_replay), null, false, 880);
                if (enabled) {
                    SwitchBackInfo.add(continueSheet);
                }
                PlaygroundPage.addPositiveButton(continueSheet, continueContext.getText(R.string.button_continue), null, null, 14);
                return unit;
            case 3:
                // A shorter sheet with no expanded or separator change and no image, and each tile
                // carries a single text.
                PlaygroundPage promptSheet = (PlaygroundPage) obj;
                PlaygroundPage.setMessageStyle(4, promptSheet, "set_as_default_prompt");
                Context promptContext = promptSheet.context;
                promptSheet.setTitle(promptContext.getText(R.string.onboarding_select_as_default_dialog_title), null);
                // The description string goes in the title argument, the description argument is
                // null, and the trailing value is 884 rather than 880.
                PlaygroundPage.addCaretTile(promptSheet, new Object(), promptContext.getText(R.string.set_default_launcher_dialog_try_as_new_home_description), null, promptSheet.createIdentifier(R.drawable.ic_ip_act_home), null, false, 884);
                PlaygroundPage.addCaretTile(promptSheet, new Object(), promptContext.getText(R.string.set_default_launcher_dialog_revert_back_description_v2), null, promptSheet.createIdentifier(R.drawable.ic_ip_act_replay), null, false, 884);
                if (enabled) {
                    SwitchBackInfo.add(promptSheet);
                }
                PlaygroundPage.addPositiveButton(promptSheet, promptContext.getText(R.string.button_switch), null, null, 14);
                // The negative button offers an unsure choice instead of learn more.
                PlaygroundPage.addNegativeButton(promptSheet, promptContext.getText(R.string.button_i_am_unsure), null, 6);
                return unit;
            case 4:
                // In this branch obj must be a Context, not a page or a dialog, and every label is
                // read from it.
                Context surveyContext = (Context) obj;
                // The awareness and reduce-unwanted questions share the same six-step scale, from
                // not at all to extremely, each built from its own SurveyOption objects.
                SurveyQuestion awarenessQuestion = new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_AWARENESS, null, surveyContext.getText(R.string.wi_survey_usage_breaker_awareness_title), null, null, ListFactory.toList(new SurveyOption(SurveyResponseType.NOT_AT_ALL, surveyContext.getText(R.string.wi_survey_usage_breaker_option_not_at_all), 0, 12), new SurveyOption(SurveyResponseType.SLIGHTLY, surveyContext.getText(R.string.wi_survey_usage_breaker_option_slightly), 0, 12), new SurveyOption(SurveyResponseType.SOMEWHAT, surveyContext.getText(R.string.wi_survey_usage_breaker_option_somewhat), 0, 12), new SurveyOption(SurveyResponseType.MODERATELY, surveyContext.getText(R.string.wi_survey_usage_breaker_option_moderately), 0, 12), new SurveyOption(SurveyResponseType.VERY, surveyContext.getText(R.string.wi_survey_usage_breaker_option_very), 0, 12), new SurveyOption(SurveyResponseType.EXTREMELY, surveyContext.getText(R.string.wi_survey_usage_breaker_option_extremely), 0, 12)), 954);
                SurveyQuestion reduceUnwantedQuestion = new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_REDUCE_UNWANTED, null, surveyContext.getText(R.string.wi_survey_usage_breaker_reduce_unwanted_phone_use_title), null, null, ListFactory.toList(new SurveyOption(SurveyResponseType.NOT_AT_ALL, surveyContext.getText(R.string.wi_survey_usage_breaker_option_not_at_all), 0, 12), new SurveyOption(SurveyResponseType.SLIGHTLY, surveyContext.getText(R.string.wi_survey_usage_breaker_option_slightly), 0, 12), new SurveyOption(SurveyResponseType.SOMEWHAT, surveyContext.getText(R.string.wi_survey_usage_breaker_option_somewhat), 0, 12), new SurveyOption(SurveyResponseType.MODERATELY, surveyContext.getText(R.string.wi_survey_usage_breaker_option_moderately), 0, 12), new SurveyOption(SurveyResponseType.VERY, surveyContext.getText(R.string.wi_survey_usage_breaker_option_very), 0, 12), new SurveyOption(SurveyResponseType.EXTREMELY, surveyContext.getText(R.string.wi_survey_usage_breaker_option_extremely), 0, 12)), 954);
                // Three options here: more mindful, no change and more frustrating.
                SurveyQuestion phoneUsageAfterQuestion = new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_PHONE_USAGE_AFTER, null, surveyContext.getText(R.string.wi_survey_usage_breaker_phone_usage_after_title), null, null, ListFactory.toList(new SurveyOption(SurveyResponseType.MORE_MINDFUL, surveyContext.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_mindful), 0, 12), new SurveyOption(SurveyResponseType.NO_CHANGE, surveyContext.getText(R.string.wi_survey_usage_breaker_phone_usage_option_no_change), 0, 12), new SurveyOption(SurveyResponseType.MORE_FRUSTRATING, surveyContext.getText(R.string.wi_survey_usage_breaker_phone_usage_option_more_frustrating), 0, 12)), 954);
                // The yes, maybe, no question is built even when enabled is false, but it is then
                // left out of the call below.
                SurveyQuestion continueQuestion = new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_CONTINUE, null, surveyContext.getText(R.string.wi_survey_usage_breaker_continue_title), null, null, ListFactory.toList(new SurveyOption(SurveyResponseType.YES, surveyContext.getText(R.string.survey_yes_no_question_option_yes), 0, 12), new SurveyOption(SurveyResponseType.MAYBE, surveyContext.getText(R.string.survey_yes_no_question_option_maybe), 0, 12), new SurveyOption(SurveyResponseType.NO, surveyContext.getText(R.string.survey_yes_no_question_option_no), 0, 12)), 954);
                // When enabled is false, the fourth element passed to toList is null, and what
                // toList does with a null element decides the final list.
                if (enabled) {
                    optionalContinueQuestion = continueQuestion;
                } else {
                    optionalContinueQuestion = null;
                }
                // The order is fixed: awareness, reduce unwanted, usage after, the optional
                // continue question, then the improvements question, which alone has a prompt text
                // and five options and ends with 42 rather than 954.
                return ArrayUtils.toList(awarenessQuestion, reduceUnwantedQuestion, phoneUsageAfterQuestion, optionalContinueQuestion, new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_IMPROVEMENTS, null, surveyContext.getText(R.string.wi_survey_usage_breaker_change_title), null, surveyContext.getText(R.string.survey_multiselect_question_prompt), ListFactory.toList(new SurveyOption(SurveyResponseType.NEED_CLARITY, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_need_clarity), 0, 12), new SurveyOption(SurveyResponseType.WANT_FEEDBACK, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_want_feedback), 0, 12), new SurveyOption(SurveyResponseType.MORE_INTRUSIVE, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_more_intrusive), 0, 12), new SurveyOption(SurveyResponseType.LESS_INTRUSIVE, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_less_intrusive), 0, 12), new SurveyOption(SurveyResponseType.MORE_CONTROL, surveyContext.getText(R.string.wi_survey_usage_breaker_change_option_more_control), 0, 12)), 42));
            default:
                // Here obj must be a DialogBuilder.
                DialogBuilder weatherDialog = (DialogBuilder) obj;
                DialogBuilder.setInputClassName(weatherDialog, "weather_fixed_location");
                // When enabled, the fixed-location title is used; otherwise the plain location
                // title.
                int titleRes = enabled ? R.string.weather_location_fixed : R.string.weather_location;
                Context weatherContext = weatherDialog.context;
                weatherDialog.setTitle(weatherContext.getText(titleRes));
                // The tag is the same fixed string in both states.
                weatherDialog.tag = "WEATHER_LOCATION";
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // The message always starts with the fixed-location text; when enabled is false, a
                // line break and the notice text follow it.
                spannableStringBuilder.append(weatherContext.getText(R.string.weather_location_fixed_message));
                if (!enabled) {
                    SpanUtils.addLineBreak(spannableStringBuilder);
                    spannableStringBuilder.append(weatherContext.getText(R.string.weather_location_notice));
                }
                // The built message and both buttons are added last, after the title and the tag.
                DialogBuilder.setMessage(weatherDialog, spannableStringBuilder, 6);
                DialogBuilder.setPositiveButton(weatherDialog, weatherContext.getText(R.string.button_okay), null, false, false, null, 126);
                // The negative button uses the choose-manually text.
                DialogBuilder.setNegativeButton(weatherDialog, weatherContext.getText(R.string.weather_location_fixed_choose_manually), false, null, 14);
                return unit;
        }
    }
}
