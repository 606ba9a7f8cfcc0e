/*
 * Holds the settings screen's navigation state: a navigator built from resolved settings, the page
 * being shown and the activity it drives. showPage swaps in an animated list host, reports each
 * screen name to analytics at most once per view model, then calls trackScreen to emit close and
 * open events. onCleared closes the last section and clears the navigator.
 */
package app.core;

import android.app.Application;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LauncherViewModel extends ApplicationViewModel implements ContainerScope {

	public static final LauncherViewModelCompanion Companion = new LauncherViewModelCompanion();


	public LinkHost currentPage;
	public final PageNavigator navigator;
	public SettingsActivity activity;
	public SettingsSection currentScreen;
	// Screen names that were already sent, so each is reported only once
	public final LinkedHashSet sentScreenNames;

	public LauncherViewModel(Application application) {
		super(application);
		SettingsDefaults.primaryValue = 2;
		SettingsDefaults.secondaryValue = 5;
		ComponentResolver resolver = CoroutineLauncher.getKoinScope().registry.bindings;
		// Resolves SettingsHolder from the Koin scope bindings with no qualifier or parameters;
		// its seven values seed the navigator.
		SettingsHolder settings = (SettingsHolder)resolver.resolve(ClassLookup.of(SettingsHolder.class), null, null);
		this.navigator = new PageNavigator(settings.first, settings.second, settings.third, settings.fourth, settings.fifth, settings.sixth, settings.seventh);
		// The navigator is also the first page shown
		this.currentPage = this.navigator;
		this.sentScreenNames = new LinkedHashSet();
	}

	public final void trackScreen(LinkHost page) {
		SettingsSection screen;
		if (page != null) {
			screen = page.getScreen();
		} else {
			screen = null;
		}
		// Sections are compared by reference, so repeated calls for the same section send nothing.
		// A null page closes the current section without opening another.
		if (screen != this.currentScreen) {
			if (this.currentScreen != null) {
				String closedKey = this.currentScreen.key;
				LauncherApp.track("screen_close", this.currentScreen.category, closedKey);
			}

			this.currentScreen = screen;
			if (screen != null) {
				String openedKey = screen.key;
				LauncherApp.track("screen_open", screen.category, openedKey);
			}

		}
	}
	public final void showPage(NavigationController target) {
		this.currentPage = target.page;
		SettingsActivity activity = this.activity;
		// With no attached activity, only the page, analytics and tracking are updated.
		if (activity != null) {
			ListHost previous = activity.navigator;
			previous.animateOut();
			View view = (activity.navigator = new ListHost(activity, target, 0)).root;
			// Fade and scale the new page in
			view.setAlpha(0.0F);
			view.setScaleX(0.9345794F);
			view.setScaleY(0.9345794F);
			// The new page waits 250 ms while the old one animates out, then fades and scales in
			// over 400 ms.
			view.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setStartDelay(250L).setDuration(400L)
					.setInterpolator(Interpolators.enter).withLayer();
		}

		String screenName = this.currentPage.screenName;
		if (screenName != null) {
			Set names = this.sentScreenNames;
			// The set keeps each screen name's analytics event to its first showing.
			if (!names.contains(screenName)) {
				names.add(screenName);
				Analytics.send(AnalyticsEvent.Companion, screenName);
			}
		}

		this.trackScreen(this.currentPage);
	}
	@Override
	public final void onCleared() {
		// Passing null sends screen_close for the section still open.
		this.trackScreen((LinkHost)null);
		this.navigator.clear();

	}

	@Override
	public final KoinScope getKoin() {
		return CoroutineLauncher.getKoinScope();
	}
}
