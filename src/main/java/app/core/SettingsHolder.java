package app.core;

public class SettingsHolder {
    public final SettingOne first;
    public final SettingTwo second;
    public final SettingThree third;
    public final SettingFour fourth;
    public final SettingFive fifth;
    public final SettingSix sixth;
    public final SettingSeven seventh;

    /**
     * Each argument is stored as passed, in order, into first through seventh, with no null
     * checks.
     */
    public SettingsHolder(SettingOne settingOne, SettingTwo settingTwo, SettingThree settingThree, SettingFour settingFour, SettingFive timelineSettings, SettingSix settingSix, SettingSeven settingSeven) {
        this.first = settingOne;
        this.second = settingTwo;
        this.third = settingThree;
        this.fourth = settingFour;
        this.fifth = timelineSettings;
        this.sixth = settingSix;
        this.seventh = settingSeven;
    }

    /** A holder with no settings, whose other slots are filled later (ProviderSwitch 11). */
    public SettingsHolder() {
        this(null, null, null, null, null, null, null);
    }

    /** What a search stopped at (SlotCallback, FocusSearchLambda). */
    public Object selected;

    /** The job that runs while a lifecycle is in its active state (LifecycleBinder). */
    public Object activeState;

    /** The value that IndexedMapper read from its source at its index. */
    public Object current;

    /** The text typed as a survey question's "other" answer (SurveyStepAction, TextChangeHandler 1). */
    public String otherText;

    /** The delay typed into the survey's text input, in milliseconds (SelectionHandler 11; 5000 when it is not a number). */
    public int delay;

    /** The app's settings, as IconLoadBlock 25 loads them (AnimatorAwait.loadSettings). */
    public Object settings;

    /** The callback that the home long click (LongClickHandler 0) notifies once it has started its fade. */
    public Object callback;

    /** The value held (a setting being edited, such as an Anycons style sheet's style: SettingsState). */
    public Object value;

    /** The value under the name that processAllCoroutine reads it by (the style sheet's style). */
    public Object getForegroundColor() {
        return value;
    }

    /** The coordinates entered in the fixed weather location dialog once both parse (ThemeUpdateContinuation 1). */
    public SavedValue savedValue;
}
