/*
 * Runs one of many small, unrelated callbacks behind a single ActionFunction. The integer given to
 * the constructor picks the branch that invoke runs, and the argument is cast to the type that
 * branch expects. The branches end and score the arcade game, start dial effects, configure
 * animation specs, read event fields, register the categorization components, and set named layer
 * colors on Lottie animations. Some branches create further instances of this class: case 0 passes
 * a case 4 handler to an effect runner, and case 21 passes cases 22 and 23 as registration
 * callbacks. Branches with no result of their own return UnitValue.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Locale;

public final class WidgetActionHandler2 implements ActionFunction {

    /**
     * Set once in the constructor and never changed. Values 0 to 28 select a branch; any other
     * value is accepted here and fails only when invoke runs, with a ClassCastException.
     */
    public final int caseId;

    public WidgetActionHandler2(int i) {
        this.caseId = i;
    }

    /**
     * Cases 7, 8, 9, 11 and 14 to 20 return their own result, and every other handled case returns
     * UnitValue.INSTANCE. obj must have the type the chosen branch casts to, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object obj) {
        int i = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                // Ends the arcade game, stores a new high score and shows the result dialog.
                final ArcadeGame game = (ArcadeGame) obj;
                TaskScope taskScope = game.fromVersion;
                final Context context = game.tree;
                final SharedPreferences sharedPreferences = game.prefs;
                final RotaryDial rotaryDial = game.dial;
                final HomeActivity activity = game.activity;
                ArcadeGame.runAction(game, 5, 0.0f, 6);
                ((HapticFeedbackHelper) game.iconPack).createEffectRunner(3, new WidgetActionHandler2(4)).invoke(activity.contentRoot);
                CoroutineLauncher.launch(taskScope, null, 0, new LauncherSuspendLambda3(game, null, 9), 3);
                // Detaches the game from the content root, from the dial's callbacks and from the
                // activity's linkable listeners before the score is read.
                activity.contentRoot.removeView(game.view);
                rotaryDial.callbacks.remove(game);
                activity.linkableListeners.remove(game);
                // Read before the possible write below, so the message can still show the previous
                // best. It is 0 when no score is stored yet.
                final int oldHighScore = sharedPreferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0);
                final int currentScore = rotaryDial.rotationCount;
                // Strictly greater, so tying the stored score is not a record. Example: stored 12
                // and current 15 gives true, and 15 is written; current 12 gives false and nothing
                // is written.
                boolean isNewHighScore = currentScore > oldHighScore;
                Bundle eventParams = new Bundle();
                eventParams.putInt("score", currentScore);
                // Logged for every finished game, whether or not it set a record.
                Analytics2.logEvent(eventParams, "arcade_game_played");
                if (isNewHighScore) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", currentScore);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the call does not block.
                    edit.apply();
                }
                String widgetStackUnlockedText = null;
                // Scores of 9 or less get the widget-stack-not-unlocked line. At 10 or more the
                // text stays null and the join below is skipped.
                if (currentScore <= 9) {
                    widgetStackUnlockedText = context.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text);
                }
                // A record uses the new-high-score string with the current score. Otherwise the
                // text is built from the formatted old high score and the no-new-high-score string
                // with R.string.concatenation_space.
                String highScoreText = isNewHighScore ? context.getString(R.string.arcade_game_dialog_new_high_score_text, Integer.valueOf(currentScore)) : EmailTextBuilder.updateTextSize(context, R.string.concatenation_space, 0, 0, ScoreFormatter.format(oldHighScore), context.getString(R.string.arcade_game_dialog_no_new_high_score_text, Integer.valueOf(oldHighScore)), 6);
                if (widgetStackUnlockedText != null) {
                    // Appends the unlock line after the score text using
                    // R.string.concatenation_double_newline.
                    highScoreText = EmailTextBuilder.updateTextSize(context, R.string.concatenation_double_newline, 0, 0, highScoreText, widgetStackUnlockedText, 6);
                }
                final String message = highScoreText;
                // The dialog coroutine gets the record flag, the final score and the finished
                // message.
                CoroutineLauncher.launch(taskScope, null, 0, new ArcadeScoreDialogLambda(isNewHighScore, game, currentScore, message, null), 3);
                break;
            }
            case 1: {
                ArcadeGame game = (ArcadeGame) obj;
                EffectRunner effectRunner = game.helper;
                HomeActivity homeActivity = game.activity;
                effectRunner.invoke(homeActivity.contentRoot);
                RotaryDial dial = game.dial;
                // Passes the ratio of the dial's centerX to its width as the position argument.
                ArcadeGame.runAction(game, 4, dial.centerX / dial.width, 4);
                break;
            }
            case 2: {
                ArcadeGame game = (ArcadeGame) obj;
                EffectRunner effectRunner = game.helper;
                HomeActivity homeActivity = game.activity;
                effectRunner.invoke(homeActivity.contentRoot);
                RotaryDial dial = game.dial;
                float startX = dial.centerX / dial.width;
                // Grows with the number of rotations: 0 gives 1.0, 20 gives 2.0 and 30 gives 2.5.
                float duration = dial.rotationCount / 20.0f + 1.0f;
                // This runs on DispatcherHolder.DEFAULT, unlike the launches in case 0, which pass
                // null.
                CoroutineLauncher.launch(game.fromVersion, DispatcherHolder.DEFAULT, 0, new SoundPlayCoroutine(game, 3, startX, duration, null), 2);
                break;
            }
            // Cases 3 to 5 differ only in the values passed to configure. Case 4's values are the
            // ones case 0 applies through its effect runner.
            case 3: {
                Animatable spec = (Animatable) obj;
                spec.configure(0.25f, 2, 0);
                break;
            }
            case 4: {
                Animatable spec = (Animatable) obj;
                spec.configure(0.2f, 6, 0);
                break;
            }
            case 5: {
                Animatable spec = (Animatable) obj;
                spec.configure(0.2f, 5, 0);
                break;
            }
            case 6: {
                ModelFlags flags = (ModelFlags) obj;
                flags.enabled = true;
                break;
            }
            case 7: {
                Context context = (Context) obj;
                return context.getDrawable(R.drawable.ic_ip_act_link_diagonal);
            }
            case 8: {
                StateHolder holder = (StateHolder) obj;
                // True only while the held state is not locked.
                return !holder.invoke.locked;
            }
            case 9: {
                kotlin.reflect.KClass key = (kotlin.reflect.KClass) obj;
                return ClassNames.invoke(key);
            }
            case 10: {
                kotlin.jvm.functions.Function0 target = (kotlin.jvm.functions.Function0) obj;
                // Runs the function only for its side effect. Its result is dropped and the branch
                // returns UnitValue.INSTANCE.
                target.invoke();
                break;
            }
            case 11: {
                ContextHolder lifecycleOwner = (ContextHolder) obj;
                // The Context is resolved from the holder through ContextKeys.context.
                Context context = (Context) DelayHelper.resolve(lifecycleOwner, ContextKeys.context);
                // android.software.leanback is the platform feature that marks TV devices. Those
                // get TvServices.context, and every other device gets Services.fallbackSink.
                if (context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return TvServices.context;
                }
                return Services.fallbackSink;
            }
            case 12: {
                FrameInfoUpdater.update((FrameInfo) obj, 0);
                break;
            }
            case 13: {
                DialogBuilder builder = (DialogBuilder) obj;
                // Sets the calendar-filter dialog message to the no-calendars error, then marks
                // the builder modified.
                DialogBuilder.setMessage(builder, DialogFactory.create(builder.context, R.string.pref_calendar_filter, builder, R.string.error_no_calendars_found), 6);
                DialogBuilder.markModified(builder);
                break;
            }
            case 14: {
                // Cases 14 to 18 each return one field of EventSortKey, first through fifth. Cases
                // 19 and 20 return an EventData's payload and key.
                EventSortKey sortKey = (EventSortKey) obj;
                return sortKey.first;
            }
            case 15: {
                EventSortKey sortKey = (EventSortKey) obj;
                return sortKey.second;
            }
            case 16: {
                EventSortKey sortKey = (EventSortKey) obj;
                return sortKey.third;
            }
            case 17: {
                EventSortKey sortKey = (EventSortKey) obj;
                return sortKey.fourth;
            }
            case 18: {
                EventSortKey sortKey = (EventSortKey) obj;
                return sortKey.fifth;
            }
            case 19: {
                EventData eventData = (EventData) obj;
                return eventData.payload;
            }
            case 20: {
                EventData eventData = (EventData) obj;
                return eventData.key;
            }
            case 21: {
                // Registers the categorization components and their bound types.
                ComponentRegistry container = (ComponentRegistry) obj;
                // Registers CategorizationManager with ScopeKey(3). The callback passed along is
                // case 22, which adds CategorizationProvider to the request's secondary types.
                AnimatorAwait.launch(new BindingCallback(container, LogMessages2.register(new SurveyRequest(ComponentFactory.of(dralalio.launcher.categorization.CategorizationManager.class), null, new ScopeKey(3), 1), container)), new WidgetActionHandler2(22));
                container.register(new SurveyEntry(new SurveyRequest(ComponentFactory.of(CategoryCache.class), null, new CategoryDefinitions(6), 1), 0));
                // Locale.ROOT makes the lowercase conversion independent of the device locale,
                // giving "upstream".
                final String qualifierName = "UPSTREAM".toLowerCase(Locale.ROOT);
                SurveyRequest upstreamRequest = new SurveyRequest(ComponentFactory.of(CoroutineRunner.class), new TagHolder(qualifierName), new CategoryDefinitions(7), 1);
                final SurveyEntry upstreamEntry = LogMessages2.register(upstreamRequest, container);
                // CategoryDatabaseSource is added as a secondary type of the upstream request. The
                // same entry is then also stored under a key of the form class name + ":upstream:"
                // + TaskExecutorHolder.version.
                kotlin.reflect.KClass sourceKey = ComponentFactory.of(CategoryDatabaseSource.class);
                upstreamRequest.secondaryTypes = CollectionSorter.append(upstreamRequest.secondaryTypes, sourceKey);
                container.put(ClassNames.invoke(sourceKey) + ":" + qualifierName + ":" + TaskExecutorHolder.version, upstreamEntry);
                container.register(new SurveyEntry(new SurveyRequest(ComponentFactory.of(CategoryMapper.class), null, new CategoryDefinitions(8), 1), 0));
                // Registers CategoryStoreImpl with ScopeKey(5) and installs its binding for the
                // CategoryStore type.
                BindingModuleInstaller.install(LogMessages2.invoke(container, LogMessages2.register(new SurveyRequest(ComponentFactory.of(CategoryStoreImpl.class), null, new ScopeKey(5), 1), container), null), ComponentFactory.of(dralalio.launcher.categorization.CategoryStore.class));
                // The case 23 callback adds CategoryRepository to this request's secondary types.
                AnimatorAwait.launch(new BindingCallback(container, LogMessages2.register(new SurveyRequest(ComponentFactory.of(CategoryRepositoryImpl.class), null, new ScopeKey(4), 1), container)), new WidgetActionHandler2(23));
                // A null callback adds no secondary types to the CategorizationSync registration.
                AnimatorAwait.launch(new BindingCallback(container, LogMessages2.register(new SurveyRequest(ComponentFactory.of(dralalio.launcher.categorization.CategorizationSync.class), null, new ScopeKey(6), 1), container)), null);
                break;
            }
            case 22: {
                SurveyRequest request = (SurveyRequest) obj;
                request.secondaryTypes = CollectionSorter.append(request.secondaryTypes, ComponentFactory.of(dralalio.launcher.categorization.CategorizationProvider.class));
                break;
            }
            case 23: {
                SurveyRequest request = (SurveyRequest) obj;
                request.secondaryTypes = CollectionSorter.append(request.secondaryTypes, ComponentFactory.of(CategoryRepository.class));
                break;
            }
            case 24: {
                SurveyState state = (SurveyState) obj;
                // Only showHeader and animated end up false. Every other flag is set true, and
                // policy is reset to StatePolicy.DEFAULT.
                state.showHeader = false;
                state.enabled = true;
                state.showFooter = true;
                state.showIcon = true;
                state.showTitle = true;
                state.showSubtitle = true;
                state.showButtons = true;
                state.showDivider = true;
                state.showProgress = true;
                state.animated = false;
                state.policy = StatePolicy.DEFAULT;
                break;
            }
            case 25: {
                LottieAnimationView view = (LottieAnimationView) obj;
                // ColorSpread(5) supplies palette indices 0 to 4, each read once for a shape
                // layer.
                ColorSpread resolver = new ColorSpread(5);
                final int squircleColor = resolver.resolve(view.getContext(), 0).color;
                LottieColorizer.setColor(view, "Squircle", squircleColor);
                LottieColorizer.setColor(view, "Pen", resolver.resolve(view.getContext(), 4).color);
                LottieColorizer.setColor(view, "Hexagon", resolver.resolve(view.getContext(), 1).color);
                LottieColorizer.setColor(view, "Circle", resolver.resolve(view.getContext(), 2).color);
                LottieColorizer.setColor(view, "ZigZag", resolver.resolve(view.getContext(), 3).color);
                // PenBackground takes the theme's backgroundColor attribute instead of a palette
                // entry.
                LottieColorizer.setColor(view, "PenBackground", AttrColors.resolveColor(view.getContext(), R.attr.backgroundColor, null, 6));
                // Checkmark reuses the Squircle color, so the two always match.
                LottieColorizer.setColor(view, "Checkmark", squircleColor);
                break;
            }
            case 26: {
                LottieAnimationView view = (LottieAnimationView) obj;
                // Several layers share an index here. Index 1 colors two layers, index 3 colors
                // Circle4 and CircleForeground, index 4 colors Circle1 and Line, and index 0 is
                // not read.
                ColorSpread resolver = new ColorSpread(5);
                LottieColorizer.setColor(view, "NiagaraPro", resolver.resolve(view.getContext(), 1).color);
                LottieColorizer.setColor(view, "Circle1", resolver.resolve(view.getContext(), 4).color);
                LottieColorizer.setColor(view, "Circle2", resolver.resolve(view.getContext(), 1).color);
                LottieColorizer.setColor(view, "Circle3", resolver.resolve(view.getContext(), 2).color);
                LottieColorizer.setColor(view, "Circle4", resolver.resolve(view.getContext(), 3).color);
                LottieColorizer.setColor(view, "CircleForeground", resolver.resolve(view.getContext(), 3).color);
                LottieColorizer.setColor(view, "Line", resolver.resolve(view.getContext(), 4).color);
                break;
            }
            case 27: {
                LottieAnimationView animation = (LottieAnimationView) obj;
                ColorSpread resolver = new ColorSpread(3);
                // Only three colors are used: palette index 0 for dark parts, index 1 for light
                // parts, and the theme's backgroundColorSecondary for the second backgrounds.
                final int secondaryBackground = AttrColors.resolveColor(animation.getContext(), R.attr.backgroundColorSecondary, null, 6);
                final int iconDark = resolver.resolve(animation.getContext(), 0).color;
                final int lineLight = resolver.resolve(animation.getContext(), 1).color;
                LottieColorizer.setColor(animation, "W2IconDark", iconDark);
                LottieColorizer.setColor(animation, "W2IconDark", iconDark);
                LottieColorizer.setColor(animation, "W2LineFgDark", iconDark);
                LottieColorizer.setColor(animation, "W2LineFgLight", lineLight);
                LottieColorizer.setColor(animation, "W2Bg", iconDark);
                LottieColorizer.setColor(animation, "W2Bg2", secondaryBackground);
                LottieColorizer.setColor(animation, "W1Icon", iconDark);
                LottieColorizer.setColor(animation, "W1LineDark", iconDark);
                LottieColorizer.setColor(animation, "W1LineLight", lineLight);
                LottieColorizer.setColor(animation, "W1Bg", secondaryBackground);
                LottieColorizer.setColor(animation, "W2IconLight", lineLight);
                LottieColorizer.setColor(animation, "W2Line", lineLight);
                break;
            }
            case 28:
                // Does nothing and returns UnitValue.INSTANCE.
                break;
            default:
                // Reached only when caseId is outside 0 to 28.
                throw new ClassCastException();
        }
        return unit;
    }
}
