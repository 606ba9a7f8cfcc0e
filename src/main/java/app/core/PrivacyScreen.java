/*
 * Renders a privacy consent screen in a composer-driven UI. PrivacyScreenContent builds five
 * paragraphs from string resources, with link-styled button names and a clickable policy link, and
 * hands the list to AnimationProperty.animate along with the caller's modifier.
 * PrivacyToggleSection keeps a saved flag and a saved consent choice, derives a ToggleState,
 * resolves ConsentService outside preview mode, launches a sync effect and a choice effect, and
 * lays out header and body content. Both methods open a restart group, fold per-parameter change
 * bits into a mask, run or skip their body based on it, and finish by storing an update block that
 * holds their arguments.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class PrivacyScreen {
    public static final int DEFAULT_FLAGS = 0;
    public static final long DELAY_MILLIS = ListFactory.duration(300, TimeUnitKind.MILLISECONDS);

    public static final void PrivacyScreenContent(int i, UiModifier modifier, ComposerAdapter scopeContext2, int i2) {
        int pop;
        scopeContext2.startRestartGroup(759241214);
        // Packs change bits for each parameter: 4 or 2 for i (changed or unchanged) and 32 or 16
        // for modifier, then ORs in the caller's bits from i2.
        int i3 = (scopeContext2.changedBoxed(Boxing.box(i)) ? 4 : 2) | i2 | (scopeContext2.changed(modifier) ? 32 : 16);
        // The mask 19 tests bit 1 and both unchanged bits. With i and modifier unchanged and i2 of
        // 0, the mask is 18, so the body may be skipped. A changed i gives 20 & 19 = 16, which
        // forces the body to run.
        if (scopeContext2.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            Context context = (Context) scopeContext2.consume(LocalProvider.CONTEXT);
            AnnotatedText annotatedText = new AnnotatedText(StringResources.stringResource(R.string.privacy_screen_message_part_1, scopeContext2));
            AnnotatedText format = FormatStringUtils.format(R.string.privacy_screen_message_part_2, new AnnotatedText[]{LinkStyles.linkText(R.string.button_accept_all_continue, scopeContext2)}, scopeContext2);
            AnnotatedText format2 = FormatStringUtils.format(R.string.privacy_screen_message_part_3, new AnnotatedText[]{LinkStyles.linkText(R.string.privacy_screen_custom_preferences, scopeContext2), LinkStyles.linkText(R.string.pref_privacy_settings, scopeContext2), LinkStyles.linkText(R.string.button_refuse, scopeContext2)}, scopeContext2);
            // The callback is rebuilt when the context changes or when i's bits read exactly 4,
            // which marks i as changed; otherwise the remembered ContextTask is reused.
            boolean changedValue = scopeContext2.changedValue(context) | ((i3 & 14) == 4);
            Object rememberedValue = scopeContext2.rememberedValue();
            if (changedValue || rememberedValue == ComposerSlots.EMPTY) {
                rememberedValue = new ContextTask(context, i, 2);
                scopeContext2.recordValue(rememberedValue);
            }
            ClickCallback callback = (ClickCallback) rememberedValue;
            scopeContext2.startReplaceGroup(906185477);
            // The policy text is built as a separate annotated piece so that part 4 can embed it
            // as a link.
            AnnotatedBuilder annotatedBuilder = new AnnotatedBuilder();
            String stringResource2 = StringResources.stringResource(R.string.terms_privacy_policy, scopeContext2);
            StringBuilder sb = annotatedBuilder.text;
            ArrayList arrayList = annotatedBuilder.spans;
            ArrayList arrayList2 = annotatedBuilder.links;
            // With a callback, the link is a ClickableLink tagged "clickable" that wraps the
            // callback in a ValueListener; without one, only the link style is applied.
            if (callback != null) {
                ClickableLink clickable = new ClickableLink("clickable", new LinkStyleSet(LinkStyles.LINK_STYLE, null, null, null), new ValueListener(2, callback));
                // The range starts at the current text length, so it begins exactly where the
                // policy string is appended. It goes into both the links and the spans lists, and
                // its link index is passed to pop in a finally block, so pop runs even if append
                // throws.
                StyleRange styleRange = new StyleRange(sb.length(), clickable);
                arrayList2.add(styleRange);
                arrayList.add(styleRange);
                pop = arrayList2.size() - 1;
                try {
                    sb.append(stringResource2);
                } finally {
                    annotatedBuilder.pop(pop);
                }
            } else {
                StyleRange styleRange2 = new StyleRange(sb.length(), LinkStyles.LINK_STYLE);
                arrayList2.add(styleRange2);
                arrayList.add(styleRange2);
                pop = arrayList2.size() - 1;
                try {
                    sb.append(stringResource2);
                } finally {
                    annotatedBuilder.pop(pop);
                }
            }
            AnnotatedText annotatedText2 = annotatedBuilder.toAnnotatedText();
            scopeContext2.recordFlag(false);
            // The paragraphs appear in this order: part 1 plain, part 2 with the accept-all button
            // text, part 3 with the custom-preferences, privacy-settings and refuse texts, part 4
            // wrapping the policy link, and part 5 plain. The mask i3 & 112 forwards only the
            // modifier's bits (16, 32, 64).
            AnimationProperty.animate(ListFactory.toList(new AnnotatedText[]{annotatedText, format, format2, FormatStringUtils.format(R.string.privacy_screen_message_part_4, new AnnotatedText[]{annotatedText2}, scopeContext2), new AnnotatedText(StringResources.stringResource(R.string.privacy_screen_message_part_5, scopeContext2))}), modifier, scopeContext2, i3 & 112);
        } else {
            // Nothing relevant changed, so the previous output is kept.
            scopeContext2.skipCurrentGroup();
        }
        PendingState endRestartGroup = scopeContext2.endRestartGroup();
        if (endRestartGroup != null) {
            // The update block is given the caller's i2, not the computed mask.
            endRestartGroup.updateBlock = new PrivacyScreenUpdate(i, modifier, i2);
        }
    }

    public static final void PrivacyToggleSection(UiModifier modifier, int i, ClickCallback onPrimaryResult, ClickCallback onSecondaryResult, ClickCallback onContentAction, ComposerAdapter scopeContext2, int i2) {
        scopeContext2.startRestartGroup(-1107689);
        // i2 | 6 sets bits 2 and 4 unconditionally for the first parameter, so modifier is never
        // compared. Each remaining argument contributes a changed or unchanged bit: 32/16 for i,
        // and 256/128, 2048/1024 and 16384/8192 for the three callbacks.
        int i3 = i2 | 6 | (scopeContext2.changedBoxed(Boxing.box(i)) ? 32 : 16)
                | (scopeContext2.changedValue(onPrimaryResult) ? 256 : 128)
                | (scopeContext2.changedValue(onSecondaryResult) ? 2048 : 1024)
                | (scopeContext2.changedValue(onContentAction) ? 16384 : 8192);
        UiModifier effectiveModifier;
        // 0x2493 selects bit 1 plus every unchanged bit. With all arguments unchanged and i2 of 0,
        // the mask is 9366, and 9366 & 0x2493 = 9362, so the body may be skipped.
        if (scopeContext2.shouldExecute(i3 & 1, (i3 & 0x2493) != 9362)) {
            TaskScope scope = SharedHelpers.rememberScope(scopeContext2);
            Object[] noInputs = new Object[0];
            Object rememberedValue = scopeContext2.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new InitialValueFactory(11);
                scopeContext2.recordValue(rememberedValue);
            }
            ClickCallback flagInit = (ClickCallback) rememberedValue;
            Object[] inputsCopy = Arrays.copyOf(noInputs, 0);
            StateSaver saver = Savers.AUTO;
            // The flag is saved through the AUTO saver with an empty input array, and it starts
            // from whatever InitialValueFactory(11) yields.
            MutableValueState savedFlag = (MutableValueState) SaveableStates.remember(inputsCopy, saver, flagInit, scopeContext2, 3456);
            CompositionKey previewKey = PreviewLocals.PREVIEW_MODE;
            boolean initiallyEnabled;
            // Preview mode forces the toggle on; outside preview, the toggle starts from the saved
            // flag.
            if (!(Boolean) scopeContext2.consume(previewKey) && !(Boolean) savedFlag.getValue()) {
                initiallyEnabled = false;
            } else {
                initiallyEnabled = true;
            }
            Object rememberedToggle = scopeContext2.rememberedValue();
            // The ToggleState is created only when the slot is empty, so later changes to
            // initiallyEnabled do not replace an existing one.
            if (rememberedToggle == empty) {
                rememberedToggle = new ToggleState(initiallyEnabled);
                scopeContext2.recordValue(rememberedToggle);
            }
            ToggleState toggleState = (ToggleState) rememberedToggle;
            // This second scope, separate from scope, is used only by the sync effect; scope
            // itself goes to the body content.
            TaskScope effectScope = SharedHelpers.rememberScope(scopeContext2);
            boolean inPreview = (Boolean) scopeContext2.consume(previewKey);
            ConsentService consentService = null;
            // In preview mode no ConsentService is resolved, and the sync effect receives null.
            if (inPreview) {
                scopeContext2.startReplaceGroup(1352838824);
                scopeContext2.recordFlag(false);
            } else {
                scopeContext2.startReplaceGroup(-1064738143);
                scopeContext2.startReplaceGroup(-1168520582);
                ServiceScope serviceScope = ServiceScopes.current(scopeContext2);
                scopeContext2.startReplaceGroup(-1633490746);
                boolean scopeChanged = scopeContext2.changed(null) | scopeContext2.changed(serviceScope);
                Object rememberedService = scopeContext2.rememberedValue();
                // The service is resolved again whenever the current ServiceScope changes and
                // reused otherwise.
                if (scopeChanged || rememberedService == empty) {
                    rememberedService = serviceScope.resolve(ClassRefs.of(ConsentService.class), null, null);
                    scopeContext2.recordValue(rememberedService);
                }
                scopeContext2.recordFlag(false);
                scopeContext2.recordFlag(false);
                consentService = (ConsentService) rememberedService;
                scopeContext2.recordFlag(false);
            }
            View view = (View) scopeContext2.consume(LocalProvider.VIEW);
            // The sync effect is rebuilt when any value it captures changes: the initial toggle
            // value, the saved flag, its scope, the service or the host View.
            boolean effectChanged = scopeContext2.changedFlag(initiallyEnabled) | scopeContext2.changed(savedFlag)
                    | scopeContext2.changed(effectScope) | scopeContext2.changedValue(consentService) | scopeContext2.changedValue(view);
            Object rememberedEffect = scopeContext2.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                ConsentSyncEffect syncEffect = new ConsentSyncEffect(initiallyEnabled, toggleState, effectScope, consentService, view, savedFlag, null);
                scopeContext2.recordValue(syncEffect);
                rememberedEffect = syncEffect;
            }
            // This launch is keyed on a constant, unlike the choice effect, which is keyed on the
            // current choice.
            Effects.launch((EffectBlock) rememberedEffect, scopeContext2, EffectKeys.UNIT);
            Object rememberedHost = scopeContext2.rememberedValue();
            if (rememberedHost == empty) {
                rememberedHost = new MessageHostState();
                scopeContext2.recordValue(rememberedHost);
            }
            MessageHostState hostState = (MessageHostState) rememberedHost;
            Object[] noChoiceInputs = new Object[0];
            Object rememberedChoiceInit = scopeContext2.rememberedValue();
            if (rememberedChoiceInit == empty) {
                rememberedChoiceInit = new InitialValueFactory(10);
                scopeContext2.recordValue(rememberedChoiceInit);
            }
            ClickCallback choiceInit = (ClickCallback) rememberedChoiceInit;
            ValueState choiceState = (MutableValueState) SaveableStates.remember(Arrays.copyOf(noChoiceInputs, 0), saver, choiceInit, scopeContext2, 3456);
            ConsentChoice choice = (ConsentChoice) choiceState.getValue();
            // 0x380 isolates onPrimaryResult's bits and equals 256 only when that callback
            // changed; 0x1c00 does the same for onSecondaryResult with 2048. onContentAction does
            // not appear here because the choice effect does not capture it.
            boolean choiceChanged = scopeContext2.changed(choiceState) | (i3 & 0x380) == 256 | (i3 & 0x1c00) == 2048;
            Object rememberedChoiceEffect = scopeContext2.rememberedValue();
            if (choiceChanged || rememberedChoiceEffect == empty) {
                ChoiceEffect choiceEffect = new ChoiceEffect(onPrimaryResult, onSecondaryResult, hostState, choiceState, null, 6);
                scopeContext2.recordValue(choiceEffect);
                rememberedChoiceEffect = choiceEffect;
            }
            // The current ConsentChoice is passed as the key, so the key differs whenever the
            // saved choice changes.
            Effects.launch((EffectBlock) rememberedChoiceEffect, scopeContext2, choice);
            boolean toggleChanged = scopeContext2.changed(toggleState);
            Object rememberedBlock = scopeContext2.rememberedValue();
            if (toggleChanged || rememberedBlock == empty) {
                // The block is rebuilt only when toggleState changes, and it captures both the
                // toggle and the message host.
                rememberedBlock = new ToggleBlock(28, toggleState, hostState);
                scopeContext2.recordValue(rememberedBlock);
            }
            ModifierBlock modifierBlock = (ModifierBlock) rememberedBlock;
            EmptyUiModifier baseModifier = EmptyUiModifier.INSTANCE;
            // The header gets the toggle and i; the body gets both states, the first scope and
            // onContentAction. The layout is built on EmptyUiModifier.INSTANCE extended with the
            // toggle block, not on the modifier argument.
            ScreenLayouts.layout(ModifierExtensions.withBlock(baseModifier, modifierBlock), null,
                    ComposableLambdas.create(6121497, new HeaderContent(toggleState, i, 1), scopeContext2),
                    ComposableLambdas.create(-697741478, new BodyContent(toggleState, choiceState, scope, onContentAction, 2), scopeContext2),
                    scopeContext2, 3456, 2);
            // After a run, the update block receives EmptyUiModifier.INSTANCE; after a skip, it
            // receives the modifier as passed.
            effectiveModifier = baseModifier;
        } else {
            scopeContext2.skipCurrentGroup();
            effectiveModifier = modifier;
        }
        PendingState endRestartGroup = scopeContext2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new PrivacyToggleSectionUpdate(effectiveModifier, i, onPrimaryResult, onSecondaryResult, onContentAction, i2);
        }
    }
}
