/*
 * Offers the usage-statistics tip when its flag is on and more than nine months have passed since
 * the last shown time stored in shared preferences, and builds the tip's card for that message
 * key.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.Calendar;

public final class NewYearTipProvider implements NotificationCallback, ContainerScope {
  public final Context context;
  public final UsageStatsFlags flags;
  public final SharedPreferences prefs;

  public NewYearTipProvider(SharedPreferences prefs, Context context, BannerManager banner, UsageStatsFlags flags) {
    super();
    this.prefs = prefs;
    this.context = context;
    this.flags = flags;
  }

  @Override
  public final boolean shouldShowTip(MessageKey key) {
    if (this.flags.isEnabled()) {
      long currentTime = System.currentTimeMillis();
      Calendar calendar = Calendar.getInstance();
      // With no stored time the default 0 is the epoch, nine months after it is long past, and the
      // tip is offered; a stored time of 15 January gives a threshold of 15 October.
      calendar.setTimeInMillis(this.prefs.getLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", 0));
      calendar.add(Calendar.MONTH, 9);
      if (calendar.getTimeInMillis() < currentTime) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final TipCard createTip(MessageKey key, CardContext ctx) {
    // Any other key goes to Preconditions.require instead of getting a card.
    if (key == MessageKey.NEW_YEAR_STATISTICS) {
        int count = UsageStatsSummary.getCount();
        return CardBuilder.createCard(ctx.cardBuilder, ctx, 0,
            this.context.getString(R.string.tip_usage_stats_message, count), R.string.button_show, R.drawable.ic_deprecated_rewind, null, new CalculatorDispatcher(2, this), 210);
    }
    Preconditions.require("Failed requirement.");
    return null;
  }

  @Override
  public final KoinScope getKoin() {
    return CoroutineLauncher.defaultKoin();
  }
}
