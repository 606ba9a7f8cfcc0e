/*
 * Packs fourteen small launcher actions into one suspendable lambda, choosing the action by the
 * label given at construction and the object it acts on from value. invoke builds a fresh instance
 * with the same label and value, bound to the given continuation, and for every label but 4 runs
 * invokeSuspend at once with the unit value, so no branch ever suspends. Some branches only detach
 * listeners, close onboarding fragments on a live home activity, log analytics or update
 * preferences, and then return the unit value. Others return a count, a background or an icon. The
 * two branches that close fragments share the same scan for a live HomeActivity through the
 * synchronized ActivityRegistry.
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

public final class LauncherActionCoroutine2 extends SuspendLambdaBase implements ActionHandler {
	/**
	 * Selects the branch in both methods; any value above 12 falls to the default branch, which
	 * treats value as an AppLoadEntry.
	 */
	public final int label;
	/**
	 * Payload of the chosen branch; branches that use it cast it to their own type, so a label
	 * paired with the wrong type fails with ClassCastException.
	 */
	public final Object value;

	/**
	 * The label and value pair is fixed here, and invoke copies both into each new instance it
	 * builds.
	 */
	public LauncherActionCoroutine2(Object obj, Continuation2 continuation, int i) {
		super(1, continuation);
		this.label = i;
		this.value = obj;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		int label = this.label;
		Object value = this.value;
		switch (label) {
			case 0:
				AppUtils.throwIfFailed(result);
				StartupController startupController = (StartupController) value;
				((ActivityResultDispatcher) startupController.dispatcher).resultBuffer.observers.unregister(startupController.lifecycleObserver);
				return UnitValue.INSTANCE;
			case 1:
				AppUtils.throwIfFailed(result);
				((ItemAdapter) ((DependencyResolver) CoroutineLauncher.getInstance().container.resolver).resolve(ComponentFactory.forClass(ItemAdapter.class), null, null)).listener.notifyChanged(RefreshEvent.INSTANCE);
				return UnitValue.INSTANCE;
			case 2:
				AppUtils.throwIfFailed(result);
				// Boxes the holder's current count, so a count of 5 yields Integer 5.
				return new Integer(((CounterHolder) value).count);
			case 3:
				AppUtils.throwIfFailed(result);
				return ((ToastItem) value).background;
			case 4:
				AppUtils.throwIfFailed(result);
				return (Drawable) value;
			case 5:
				AppUtils.throwIfFailed(result);
				FavoriteAction favoriteAction = (FavoriteAction) value;
				SearchScreen searchScreen = (SearchScreen) favoriteAction.screen;
				// The screen is committed before the size of the favorites list is read and
				// logged.
				searchScreen.commitScreen();
				int size = ((AppListHolder) (ItemFilter) favoriteAction.items).list.entries.size();
				// Analytics run only when the config is not enabled. The bundle carries the list
				// size, so 3 entries give value=3, and the same bundle is logged again under an
				// English-only event when the default locale's language is en.
				if (!((LauncherConfig) favoriteAction.config).enabled) {
					Bundle bundle = new Bundle();
					bundle.putInt("value", size);
					ScreenEvent.Companion.getClass();
					Analytics2.log(bundle, "added_to_favorites");
					FeatureToggle.Companion.getClass();
					if ("en".equals(Locale.getDefault().getLanguage())) {
						Analytics2.log(bundle, "added_to_favorites_english");
					}
				}
				return UnitValue.INSTANCE;
			case 6:
				AppUtils.throwIfFailed(result);
				ChangelogAction changelogAction = (ChangelogAction) value;
				LauncherConfig launcherConfig = (LauncherConfig) changelogAction.config;
				// Changelog version and boot state are stored only when the config is disabled,
				// and apply() writes them asynchronously; dirty is cleared in either case.
				if (!launcherConfig.enabled) {
					SharedPreferences.Editor edit = ((SharedPreferences) changelogAction.prefs).edit();
					edit.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1619);
					edit.putInt("dralalio.launcher.key.BOOT_STATE", 1);
					edit.apply();
				}
				launcherConfig.dirty = false;
				SearchGesturePolicy searchGestureConfig = (SearchGesturePolicy) (BackgroundTasks) changelogAction.tasks;
				// Only the first start time is kept, and later runs leave it alone;
				// elapsedRealtime counts from boot, sleep included, so wall-clock changes don't
				// move it.
				if (searchGestureConfig.blockStartElapsedMs == null) {
					searchGestureConfig.blockStartElapsedMs = SystemClock.elapsedRealtime();
				}
				LegacyMigrationPref legacyMigrationPref = ((MigrationHolder) ((MigrationSource) changelogAction.source)).pref;
				ConsentProperty property = MigrationHolder.entries[0];
				legacyMigrationPref.update(null);
				((SearchScreen) changelogAction.screen).isActive = true;
				return UnitValue.INSTANCE;
			case 7:
				AppUtils.throwIfFailed(result);
				((OnboardingController) ((ScreenNavigator) ((OnboardingRefresh) value).settings)).refreshFlags();
				return UnitValue.INSTANCE;
			case 8:
				AppUtils.throwIfFailed(result);
				OnboardingPaywallController onboardingPaywallController = (OnboardingPaywallController) value;
				((DeviceInfoProvider) onboardingPaywallController.onboardingRepository).observers.remove(onboardingPaywallController);
				OnboardingPaywallController onboardingPaywallController2 = (OnboardingPaywallController) value;
				((CredentialRequest) onboardingPaywallController2.analytics).callbacks.unregister(onboardingPaywallController2);
				OnboardingPaywallController onboardingPaywallController3 = (OnboardingPaywallController) value;
				((ActivityResultDispatcher) onboardingPaywallController3.repository).resultBuffer.observers.unregister(onboardingPaywallController3.lifecycleObserver);
				OnboardingPaywallController onboardingPaywallController4 = (OnboardingPaywallController) value;
				onboardingPaywallController4.onFinished = null;
				onboardingPaywallController4.pendingJob = null;
				// first tracked HomeActivity that is still alive
				HomeActivity mostRecentActivity;
				lookup:
				{
					// The registry lock is held for the whole scan. Entries are weak references,
					// so get() yields null for collected activities, and entries that are not a
					// HomeActivity are treated as null and skipped.
					synchronized (ActivityRegistry.INSTANCE) {
						ActivityIterator iterator = ActivityRegistry.activityIterator();
						while (iterator.hasNext()) {
							Object candidate = ((WeakReference) iterator.next()).get();
							if (!(candidate instanceof HomeActivity)) {
								candidate = null;
							}
							mostRecentActivity = (HomeActivity) candidate;
							if (mostRecentActivity != null && (!mostRecentActivity.isFinishing() && !mostRecentActivity.isDestroyed())) {
								break lookup;
							}
						}
						// Reached only when no entry is a live HomeActivity; breaking out of
						// lookup keeps the activity that was found.
						mostRecentActivity = null;
					}
				}
				if (mostRecentActivity != null) {
					// Nothing is removed when there is no live activity, no host manager or no
					// fragment under the tag.
					FragmentManager manager = mostRecentActivity.getHostFragmentManager();
					if (manager != null) {
						Fragment findFragmentByTag = manager.findFragmentByTag("onboarding_paywall_fragment");
						OnboardingPaywallFragment onboardingPaywallFragment = null;
						if (findFragmentByTag instanceof OnboardingPaywallFragment) {
							onboardingPaywallFragment = (OnboardingPaywallFragment) findFragmentByTag;
						}
						// The fragment is removed only when it has the expected type, is not
						// already dismissed and canShow() allows it.
						if (onboardingPaywallFragment != null && !onboardingPaywallFragment.dismissed && onboardingPaywallFragment.canShow()) {
							// Removed by the manager it is attached to (the home screen's).
							FragmentManager parentManager = onboardingPaywallFragment.getParentFragmentManager();
							FragmentTransactionHelper transaction = new FragmentTransactionHelper(parentManager);
							// Only the exit animation is set, so the fragment fades out as it is
							// removed.
							transaction.transaction.setCustomAnimations(0, R.anim.fade_out_paywall_fragment, 0, 0);
							transaction.transaction.remove(onboardingPaywallFragment);
							// A helper already marked committed triggers StateChecks.fail, and the
							// method then returns null instead of the unit value.
							if (transaction.committed) {
								StateChecks.fail("This transaction is already being added to the back stack");
								return null;
							}
							transaction.addToBackStack = false;
							// The removal is queued on the manager with no back stack entry, so
							// pressing Back does not bring the paywall back.
							transaction.manager.enqueueAction(transaction, true);
						}
					}
				}
				return UnitValue.INSTANCE;
			case 9:
				AppUtils.throwIfFailed(result);
				OnboardingPrivacyController onboardingPrivacyController = (OnboardingPrivacyController) value;
				((ActivityResultDispatcher) onboardingPrivacyController.dispatcher).resultBuffer.observers.unregister(onboardingPrivacyController.key);
				((OnboardingPrivacyController) value).pending = null;
				// first tracked HomeActivity that is still alive
				HomeActivity mostRecentActivity2;
				lookup:
				{
					// Same live HomeActivity scan as label 8, done under the same registry lock.
					synchronized (ActivityRegistry.INSTANCE) {
						ActivityIterator iterator = ActivityRegistry.activityIterator();
						while (iterator.hasNext()) {
							Object candidate = ((WeakReference) iterator.next()).get();
							if (!(candidate instanceof HomeActivity)) {
								candidate = null;
							}
							mostRecentActivity2 = (HomeActivity) candidate;
							if (mostRecentActivity2 != null && (!mostRecentActivity2.isFinishing() && !mostRecentActivity2.isDestroyed())) {
								break lookup;
							}
						}
						mostRecentActivity2 = null;
					}
				}
				if (mostRecentActivity2 != null) {
					FragmentManager manager2 = mostRecentActivity2.getHostFragmentManager();
					if (manager2 != null) {
						// Unlike label 8, any fragment found under this tag is removed, with no
						// type, dismissal or canShow check and no animation.
						Fragment findFragmentByTag2 = manager2.findFragmentByTag("onboarding_privacy_prompt");
						if (findFragmentByTag2 != null) {
							FragmentTransactionHelper transaction2 = new FragmentTransactionHelper(manager2);
							transaction2.transaction.remove(findFragmentByTag2);
							if (transaction2.committed) {
								StateChecks.fail("This transaction is already being added to the back stack");
								return null;
							}
							transaction2.addToBackStack = false;
							transaction2.manager.enqueueAction(transaction2, true);
						}
					}
				}
				return UnitValue.INSTANCE;
			case 10:
				AppUtils.throwIfFailed(result);
				PurchaseProCompanion companion = PurchaseProActivity.Companion;
				PurchaseProActivity activity = ((BillingData) value).activity;
				companion.getClass();
				// Opens PurchaseProActivity with an explicit intent started from the activity held
				// by the billing data.
				AppUtils.startActivity(new Intent(activity, PurchaseProActivity.class), activity, null);
				return UnitValue.INSTANCE;
			case 11:
				AppUtils.throwIfFailed(result);
				return ((ActivityInfoHolder) value).iconInfo;
			case 12:
				AppUtils.throwIfFailed(result);
				AppShortcutItem appShortcutItem = (AppShortcutItem) value;
				LauncherActivityInfo launcherActivityInfo = appShortcutItem.info2;
				// The icon is requested at the density given by IconSizeManager; a
				// SecurityException, a missing resource or an index error yields null instead of
				// an icon.
				int maxDensityDpi = ((IconSizeManager) appShortcutItem.storage).getMaxDensityDpi();
				try {
					return launcherActivityInfo.getIcon(maxDensityDpi);
				} catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException unused) {
					return null;
				}
			// Any label not matched above, including the 13 that invoke uses, loads the app's icon
			// through its PackageManager.
			default:
				AppUtils.throwIfFailed(result);
				AppLoadEntry appLoadEntry = (AppLoadEntry) value;
				return appLoadEntry.appInfo.loadIcon(appLoadEntry.packageManager);
		}
	}

	@Override
	public final Object invoke(Object completion) {
		int i = this.label;
		UnitValue unit = UnitValue.INSTANCE;
		Object value = this.value;
		Continuation2 continuation = (Continuation2) completion;
		switch (i) {
			case 0:
				// Labels 0, 1 and 5 to 10 discard the branch result and return unit, while 2, 3,
				// 11, 12 and the default pass their result on.
				new LauncherActionCoroutine2((StartupController) value, continuation, 0).invokeSuspend(unit);
				return unit;
			case 1:
				new LauncherActionCoroutine2((ItemSyncController) value, continuation, 1).invokeSuspend(unit);
				return unit;
			case 2:
				return new LauncherActionCoroutine2((CounterHolder) value, continuation, 2).invokeSuspend(unit);
			case 3:
				return new LauncherActionCoroutine2((ToastItem) value, continuation, 3).invokeSuspend(unit);
			case 4:
				// Label 4 builds the instance but skips invokeSuspend: it checks the unit value
				// itself and returns the drawable, the same result that branch would give.
				new LauncherActionCoroutine2((Drawable) value, continuation, 4);
				AppUtils.throwIfFailed(unit);
				return (Drawable) value;
			case 5:
				new LauncherActionCoroutine2((FavoriteAction) value, continuation, 5).invokeSuspend(unit);
				return unit;
			case 6:
				new LauncherActionCoroutine2((ChangelogAction) value, continuation, 6).invokeSuspend(unit);
				return unit;
			case 7:
				new LauncherActionCoroutine2((OnboardingRefresh) value, continuation, 7).invokeSuspend(unit);
				return unit;
			case 8:
				new LauncherActionCoroutine2((OnboardingPaywallController) value, continuation, 8).invokeSuspend(unit);
				return unit;
			case 9:
				new LauncherActionCoroutine2((OnboardingPrivacyController) value, continuation, 9).invokeSuspend(unit);
				return unit;
			case 10:
				new LauncherActionCoroutine2((BillingData) value, continuation, 10).invokeSuspend(unit);
				return unit;
			case 11:
				return new LauncherActionCoroutine2((ActivityInfoHolder) value, continuation, 11).invokeSuspend(unit);
			case 12:
				return new LauncherActionCoroutine2((AppShortcutItem) value, continuation, 12).invokeSuspend(unit);
			default:
				return new LauncherActionCoroutine2((AppLoadEntry) value, continuation, 13).invokeSuspend(unit);
		}
	}
}
