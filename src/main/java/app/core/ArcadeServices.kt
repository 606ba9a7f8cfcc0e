package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.dsl.module

/**
 * What the arcade game is started with (SecretCommandHelper's ARCADE command looks up ArcadeDependencies): the
 * container's services, and a main-thread scope for the game's coroutines (its sounds, its lock's release and the
 * score dialog at its end).
 */
class ArcadeServices(
    override val scope: CoroutineScope,
    override val prefs: SharedPreferences,
    override val dialogHost: DialogHost,
    override val errorReporter: ErrorReporter,
    override val analytics: Any,
    override val remoteConfig: Any,
    override val haptics: HapticsHelper,
) : ArcadeDependencies

/**
 * The secret commands' services that no first-commit module binds, handed on to what the container holds: the
 * remote configuration as the commands read it (AppConfig2), the haptics (HapticFeedbackHelper, bound as
 * AnimationSource), the dialog host, and the arcade game's dependencies.
 */
val secretCommandModule = module {
    single<PreferenceSource> { get<AppConfig2>() }
    single<HapticsHelper> { get<AnimationSource>() as HapticsHelper }
    single<DialogHost> { DialogHostImpl() }
    single<ArcadeDependencies> {
        ArcadeServices(MainScope(), get(), get(), get(), get<AnalyticsTracker>(), get<AppConfig2>(), get())
    }
}
