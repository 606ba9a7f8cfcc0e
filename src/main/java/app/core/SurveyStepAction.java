/*
 * Runs one of several callbacks chosen by a branch number, each reading up to three captured
 * objects plus the two invoke arguments. Branches render Compose content, launch coroutines, snap
 * a discrete seek bar offset, record where runs of Unicode character categories start, and bind
 * the survey's free-text input for the OTHER option. Every branch returns VoidResult.INSTANCE;
 * captures are cast to the types the chosen branch expects, so a constructor paired with the wrong
 * branch fails with ClassCastException.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyResponseType;

import androidx.compose.ui.Modifier;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.ArraysKt;

public final class SurveyStepAction implements ContinuationInterface {

    /**
     * The second and third constructors fix this at 2 and 0 and ignore their switchingField
     * argument.
     */
    public final int branch;
    public final Object captureA;
    public final Object captureB;
    public final Object captureC;

    public SurveyStepAction(Object first, Object second, Object third, int switchingField) {
        this.branch = switchingField;
        this.captureA = first;
        this.captureB = second;
        this.captureC = third;
    }

    /**
     * Stores the benefit in captureA, the insets in captureB and the modifier in captureC, the
     * slots branch 2 reads them from.
     */
    public SurveyStepAction(Modifier layoutSwipeViewHolder, PaywallBenefit binding, Insets holder, int switchingField) {
        this.branch = 2;
        this.captureC = layoutSwipeViewHolder;
        this.captureA = binding;
        this.captureB = holder;
    }

    /**
     * Keeps argument order in captureA to captureC, matching how branch 0 passes them to
     * ThemeColors.apply.
     */
    public SurveyStepAction(Object questionTextView, Object hintTextView, Modifier layoutSwipeViewHolder, int switchingField) {
        this.branch = 0;
        this.captureA = questionTextView;
        this.captureB = hintTextView;
        this.captureC = layoutSwipeViewHolder;
    }

    @Override
    public final Object invoke(Object inputValue, Object invocationMode) {
        int i = this.branch;
        VoidResult unit = VoidResult.INSTANCE;
        String str = null;
        Object thirdCapture = this.captureC;
        Object secondCapture = this.captureB;
        Object firstCapture = this.captureA;
        switch (i) {
            case 0:
                Object firstState = firstCapture;
                Object secondState = secondCapture;
                Modifier layoutSwipeViewHolder = (Modifier) thirdCapture;
                ThemeColors.apply(firstState, secondState, layoutSwipeViewHolder, (ComposerAdapter) inputValue, CalendarUtils.updateChangedFlags(55));
                break;
            case 1:
                ActiveFlag activeFlag = (ActiveFlag) firstCapture;
                final IconPackDownloadManager iconPackDownloadManager = (IconPackDownloadManager) secondCapture;
                final Subscriber subscription = (Subscriber) thirdCapture;
                // Sets the flag before launching, so it is set before the coroutine body can run.
                activeFlag.active = true;
                Checks.launch(iconPackDownloadManager.notifier, null, 0, new TaskContinuation(iconPackDownloadManager, subscription, null, 29), 3);
                break;
            case 2:
                Modifier layoutSwipeViewHolder2 = (Modifier) thirdCapture;
                PaywallBenefit contentBinding = (PaywallBenefit) firstCapture;
                Insets contentHolder = (Insets) secondCapture;
                PaywallBenefitsKt.BenefitRow(layoutSwipeViewHolder2, contentBinding, contentHolder, (ComposerAdapter) inputValue, CalendarUtils.updateChangedFlags(1));
                break;
            case 3:
                BaseActivity baseActivity = (BaseActivity) firstCapture;
                final IconPackManager iconPackManager = (IconPackManager) secondCapture;
                final Failure2 failure = (Failure2) thirdCapture;
                SmallImageViewHolder smallImageViewHolder2 = (SmallImageViewHolder) inputValue;
                Checks.launch(ActivityScopes.scopeOf(baseActivity), null, 0, new LauncherActionCoroutine(iconPackManager, failure, smallImageViewHolder2, null, 19), 3);
                break;
            case 4:
                FloatHolder offset = (FloatHolder) firstCapture;
                StepConverter converter = (StepConverter) secondCapture;
                DiscreteSeekBarScope discreteSeekBarView = (DiscreteSeekBarScope) thirdCapture;
                float floatValue = (Float) inputValue;
                // Converts the distance between the new input and the accumulated offset into
                // whole steps.
                long steps = converter.getSteps(converter.getFloat(floatValue - offset.value));
                StepConverter seekBarConverter = discreteSeekBarView.converter;
                // Passes those steps with the seek bar converter's target through interpolate,
                // maps the result back to a float and adds it to offset, so the offset accumulates
                // across calls.
                float f = converter.getFloat(converter.getFromSteps(seekBarConverter.interpolate(seekBarConverter.target, steps, 1)));
                offset.value += f;
                break;
            case 5:
                ByteHolder previousType = (ByteHolder) firstCapture;
                ByteHolder currentType = (ByteHolder) secondCapture;
                ArrayList arrayList = (ArrayList) thirdCapture;
                Integer num = (Integer) inputValue;
                int codePoint = (Integer) invocationMode;
                // Shifts the last category into previousType before storing the new one, so both
                // holders must persist across the calls for one string; inputValue carries the
                // position and invocationMode the code point.
                previousType.value = currentType.value;
                byte type = (byte) Character.getType(codePoint);
                currentType.value = type;
                byte previous = previousType.value;
                // Records the position when the Character.getType category starts a new run
                boolean startsRun = false;
                // After a real character, an uppercase or titlecase letter (1, 3) starts a run
                // unless the previous was uppercase; a lowercase letter (2) does so only after a
                // non-letter (outside 1 to 5); a digit (9 to 11) only after a non-digit; dash,
                // other punctuation, math or currency symbols always; anything else never. E.g. in
                // "fooBar" the B starts a run, but in "ABc" neither B nor c does.
                if (previous != 0 && previous != 12 && previous != 13 && previous != 14) {
                    if (type != 1 && type != 3
                            ? type == 2 ? previous > 5 || previous <= 0
                            : type != 9 && type != 10 && type != 11 ? type == 25 || type == 26 || type == 24 || type == 20
                            : previous != 9 && previous != 10 && previous != 11
                            : previous != 1) {
                        startsRun = true;
                    }
                } else {
                    // After an unassigned character (0) or a space, line or paragraph separator
                    // (12 to 14), any non-separator starts a run.
                    startsRun = !ArraysKt.contains(new byte[]{12, 13, 14}, type);
                }
                // Stores the position passed as inputValue, not the code point.
                if (startsRun) {
                    arrayList.add(num);
                    break;
                }
                break;
            default:
                // Searches the SurveyResponse collection for its first OTHER item, whose
                // additionalMessage prefills the field.
                Iterable iterable = (Collection) firstCapture;
                PlaygroundPage playgroundPage = (PlaygroundPage) secondCapture;
                SettingsHolder settingsHolder = (SettingsHolder) thirdCapture;
                // Looks up the input layout inside the view passed as invocationMode, then the
                // edit text inside that layout.
                TextInputLayout textInputLayout = (TextInputLayout) ((View) invocationMode).findViewById(R.id.edit_text_input_layout);
                EditText editText = (EditText) textInputLayout.findViewById(R.id.edit_text);
                Iterator it = iterable.iterator();
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                    } else {
                        found = it.next();
                        if (((SurveyResponse) found).type != SurveyResponseType.OTHER) {
                            continue;
                        }
                    }
                    break;
                }
                SurveyResponse surveyResponse = (SurveyResponse) found;
                if (surveyResponse != null) {
                    CharSequence charSequence = surveyResponse.additionalMessage;
                    if (charSequence != null) {
                        str = charSequence.toString();
                    }
                }
                // Falls back to an empty prefill when no OTHER item exists or it carries no
                // message.
                if (str == null) {
                    str = "";
                }
                CharSequence text = playgroundPage.context.getText(R.string.survey_option_other_input_hint_please_specify);
                // Edits go to a branch-1 TextChangeHandler holding the settings holder.
                TextChangeHandler textChangeHandler = new TextChangeHandler(1, settingsHolder);
                TextInputSetup.bind(textInputLayout, editText, str, null, text, null, null, 131073, false, textChangeHandler, null, 3432);
                // Limits the field to at most four lines after binding.
                editText.setMaxLines(4);
                Iterable iterable2 = iterable;
                // Shows the field only when some item has type OTHER; an empty collection, or one
                // without OTHER, hides it with GONE, which also removes it from layout.
                if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                    Iterator it2 = iterable2.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (((SurveyResponse) it2.next()).type == SurveyResponseType.OTHER) {
                                textInputLayout.setVisibility(View.VISIBLE);
                                break;
                            }
                        } else {
                            textInputLayout.setVisibility(View.GONE);
                            break;
                        }
                    }
                } else {
                    textInputLayout.setVisibility(View.GONE);
                }
                break;
        }
        return unit;
    }
}
