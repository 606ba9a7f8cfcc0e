/*
 * Offers one search result that unlocks the private space. isKeyAllowed decides whether a typed
 * key should show that result, and fetchProvider builds the result item through the injected
 * action builder, with a click action bound to this provider.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class PrivateSpaceProvider extends RequestFactory {

   public final Context context;
   public final CoroutineJob dataSource;
   public final UserProfileService config;
   public final SearchScreen hostScreen;
   public final ItemAdapter navigator;
   public final ActionBuilder actionBuilder;
   public final ItemFactory clickHandler;
   public final ActionSink actionSink;
   public final AnimationConfig iconProvider;
   /**
    * A snapshot taken in the constructor; isKeyAllowed checks it last.
    */
   public final boolean isPrivateSpaceEnabled;
   public final String privateSpaceLabel;

   public PrivateSpaceProvider(Context context, CoroutineJob dataSource, UserProfileService config, SearchScreen hostScreen, ItemAdapter navigator, ActionBuilder actionBuilder, ItemFactory clickHandler, ActionSink actionSink, AnimationConfig iconProvider) {
      this.context = context;
      this.dataSource = dataSource;
      this.config = config;
      this.hostScreen = hostScreen;
      this.navigator = navigator;
      this.actionBuilder = actionBuilder;
      this.clickHandler = clickHandler;
      this.actionSink = actionSink;
      this.iconProvider = iconProvider;
      // Read once at construction, so later visibility changes are not seen by this provider;
      // config must be a UserCache or the cast throws.
      this.isPrivateSpaceEnabled = ((UserCache)config).isPrivateSpaceVisible();
      this.privateSpaceLabel = context.getString(R.string.private_space);
   }

   @Override
   public final boolean isKeyAllowed(String key) {
      // All three conditions must hold. The global feature flag is checked first, so when the
      // feature is off the string match never runs; otherwise the match compares the key with the
      // localized private-space label.
      return FeatureFlags.privateSpaceAvailable && StringMatcher.matches(this.privateSpaceLabel, key, true) && this.isPrivateSpaceEnabled;
   }

   @Override
   public final ViewItem fetchProvider(String key) {
      // The key is ignored, and each call builds a fresh item with the unlock label, the lock icon
      // and the search action type.
      return ActionBuilder.createWithDefaults(this.actionBuilder, 0,
              this.context.getString(R.string.unlock_private_space),
              0, 0, null, 0, R.drawable.ic_ip_act_lock, null, true,
              ActionType.SEARCH, 0L, new ClickAction(9, this), 2493);
   }
}
