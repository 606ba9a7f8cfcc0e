package app.core;

import androidx.fragment.app.Fragment;

/**
 * The onboarding's paywall step as the home screen adds it (OnboardingPaywallController, tag
 * "onboarding_paywall_fragment") and removes it with a fade once the step is over (LauncherActionCoroutine2 8).
 * Its content is the purchase screen's paywall, which billing here does not offer; the fragment has no view.
 */
public class OnboardingPaywallFragment extends Fragment {
    /** Set once the paywall was closed; a closed one is not removed again. */
    public boolean dismissed;

    /** Whether the fragment may be removed now: it is added and its state is not saved yet. */
    public boolean canShow() {
        return isAdded() && !isStateSaved();
    }
}
