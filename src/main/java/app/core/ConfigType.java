/*
 * Maps a fixed set of integer indices to stored settings, and also serves as a map-merging helper
 * and a resource-lookup factory. The nineteen constants TYPE_0 to TYPE_18 each carry one index.
 * getValue switches on that index to read one setting: some Long settings come back as Long and
 * others narrowed to int, indices 10 and 11 give Strings, and 13 to 17 give Boolean toggles.
 * mergeMaps is static and uses no instance state. createEntry tries a primary resource lookup
 * before falling back to a secondary one.
 */
package app.core;

import android.content.Context;

import java.util.List;

public final class ConfigType implements ValueSupplier, EntryFactory {
    /**
     * Shared instances whose index selects the branch in getValue; TYPE_18 has no case of its own
     * and is served by the default branch.
     */
    public static final ConfigType TYPE_0 = new ConfigType(0);
    public static final ConfigType TYPE_1 = new ConfigType(1);
    public static final ConfigType TYPE_2 = new ConfigType(2);
    public static final ConfigType TYPE_3 = new ConfigType(3);
    public static final ConfigType TYPE_4 = new ConfigType(4);
    public static final ConfigType TYPE_5 = new ConfigType(5);
    public static final ConfigType TYPE_6 = new ConfigType(6);
    public static final ConfigType TYPE_7 = new ConfigType(7);
    public static final ConfigType TYPE_8 = new ConfigType(8);
    public static final ConfigType TYPE_9 = new ConfigType(9);
    public static final ConfigType TYPE_10 = new ConfigType(10);
    public static final ConfigType TYPE_11 = new ConfigType(11);
    public static final ConfigType TYPE_12 = new ConfigType(12);
    public static final ConfigType TYPE_13 = new ConfigType(13);
    public static final ConfigType TYPE_14 = new ConfigType(14);
    public static final ConfigType TYPE_15 = new ConfigType(15);
    public static final ConfigType TYPE_16 = new ConfigType(16);
    public static final ConfigType TYPE_17 = new ConfigType(17);
    public static final ConfigType TYPE_18 = new ConfigType(18);
    /**
     * Set at construction and never changed; because the constructor is public, any value other
     * than 0 to 17, including negatives, reads the same setting as 18.
     */
    public final int index;

    public ConfigType(int i) {
        this.index = i;
    }

    // Merges the entries of the second map into the first, copying the first if it is not mutable.
    public static final FieldMap mergeMaps(Object obj, Object obj2) {
        // Both arguments are cast unchecked, so anything other than a FieldMap throws
        // ClassCastException; when other is empty, the first map is returned as the same object,
        // untouched.
        FieldMap target = (FieldMap) obj;
        FieldMap other = (FieldMap) obj2;
        if (!other.isEmpty()) {
            // A mutable target is filled in place, which changes the caller's map; a non-mutable
            // one is replaced by a fresh map when empty or by a copy flagged mutable, leaving the
            // original as it was.
            if (!target.mutable) {
                if (target.isEmpty()) {
                    target = new FieldMap();
                } else {
                    target = new FieldMap(target);
                    target.mutable = true;
                }
            }
            target.ensureMutable();
            if (!other.isEmpty()) {
                target.putAll(other);
            }
        }
        return target;
    }

    // Returns the stored setting selected by this instance's index.
    @Override
    public Object getValue() {
        // Each branch except 13, 14, 15 and 17 calls get on a settings object before reading a
        // static store field; those four instead read and cast the settings object's holder value.
        switch (this.index) {
            case 0:
                List entries = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (Long) ScheduleSettingsStore.snoozeOpenTs.getValue();
            case 1:
                List entries2 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                // The stored Long is narrowed with a plain int cast and boxed as Integer, so a
                // value outside the int range wraps instead of failing; for example, 2^32 + 5
                // comes back as 5.
                return (int) ((Long) ScheduleSettingsStore.snoozeStyle.getValue()).longValue();
            case 2:
                List entries3 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (Long) ScheduleSettingsStore.leaveInProgressChecklist.getValue();
            case 3:
                List entries4 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (Long) ScheduleSettingsStore.postSnoozeWarningTs.getValue();
            case 4:
                List entries5 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (Long) ScheduleSettingsStore.preSnoozeWarningTs.getValue();
            case 5:
                List entries6 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (int) ((Long) ScheduleSettingsStore.preSnoozeWarningStyle.getValue()).longValue();
            case 6:
                List entries7 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (Long) ScheduleSettingsStore.morningPlanningStartChecklist.getValue();
            case 7:
                List entries8 = Registry.entries;
                LunchSettings.INSTANCE.get();
                return (Long) LunchSettingsStore.lunchPlanningStartChecklist.getValue();
            case 8:
                List entries9 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (int) ((Long) ScheduleSettingsStore.morningBaseStartMins.getValue()).longValue();
            case 9:
                List entries10 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (int) ((Long) ScheduleSettingsStore.itemPromptRepeatMins.getValue()).longValue();
            case 10:
                List entries11 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (String) ScheduleSettingsStore.eveningBasePromptTime.getValue();
            case 11:
                List entries12 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (String) ScheduleSettingsStore.efficientModeTimeout.getValue();
            case 12:
                List entries13 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (int) ((Long) ScheduleSettingsStore.eveningResumeHour.getValue()).longValue();
            case 13:
                List entries14 = Registry.entries;
                // The cast holder value is not used for the result, which comes from the static
                // SourceToggles.enabled; the cast still throws ClassCastException if the holder
                // holds another type.
                SourceToggles sourceToggles = (SourceToggles) GmailSettings.INSTANCE.holder.value;
                return (Boolean) SourceToggles.enabled.getValue();
            case 14:
                List entries15 = Registry.entries;
                ClassroomToggles classroomToggles = (ClassroomToggles) ClassroomSettings.INSTANCE.holder.value;
                return (Boolean) ClassroomToggles.enabled.getValue();
            case 15:
                List entries16 = Registry.entries;
                KeepToggles keepToggles = (KeepToggles) KeepSettings.INSTANCE.holder.value;
                return (Boolean) KeepToggles.enabled.getValue();
            case 16:
                List entries17 = Registry.entries;
                NotionSettings.INSTANCE.get();
                return (Boolean) NotionSettingsStore.notionModule.getValue();
            case 17:
                List entries18 = Registry.entries;
                SleepToggles sleepToggles = (SleepToggles) SleepSettings.INSTANCE.holder.value;
                return (Boolean) SleepToggles.enabled.getValue();
            // Reached by index 18 and by every out-of-range index, reading dailyTickerMinute as an
            // int.
            default:
                List entries19 = Registry.entries;
                ScheduleSettings.INSTANCE.get();
                return (int) ((Long) ScheduleSettingsStore.dailyTickerMinute.getValue()).longValue();
        }
    }

    /**
     * Looks the name up first through resolveResourceIdOrDefault with the flag true; selection
     * becomes 1 on a nonzero id, -1 when only resolveResourceId finds one, and stays as the new
     * ResolveResult set it when both give 0.
     */
    @Override
    public ResolveResult createEntry(Context context, String name, ResourceResolver resolver) {
        ResolveResult result = new ResolveResult();
        result.primaryId = resolver.resolveResourceIdOrDefault(context, name, true);
        if (result.primaryId != 0) {
            result.selection = 1;
        } else {
            // The secondary lookup runs only when the primary id is 0, so secondaryId is never
            // filled when the primary lookup succeeds.
            result.secondaryId = resolver.resolveResourceId(context, name);
            if (result.secondaryId != 0) {
                result.selection = -1;
            }
        }
        return result;
    }
}
