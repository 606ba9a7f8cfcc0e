/*
 * Drives a bottom sheet for choosing a purchase plan. The constructor finds the sheet's views,
 * takes its pricing helpers from the callback and, behind a remote flag, restyles the three
 * buttons. bindHeaderText builds the clickable header line from optional intro text, the signed-in
 * account, a footer added by subclasses, and help, view-plans and restore links. buildPlanLabel
 * builds a two-line plan button label: a title, then a smaller price line with an optional trial
 * note or yearly-versus-monthly discount. Subclasses shape the header through getIntroText,
 * appendFooter, isSubPlanOnly and isRestoreEnabled.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.ButtonOnBackground;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Bottom sheet for selecting a specific plan. */
public abstract class PurchasePlanSheet extends PurchaseSheet implements RefreshTrigger {

	public static final PlanSheetCompanion Companion = new PlanSheetCompanion();
	public final TextView headerTextView;
	public final ButtonOnBackground primaryButton;
	public final ButtonOnBackground planToggleButton;
	public final ButtonOnBackground secondaryButton;
	public final ButtonOnBackground tertiaryButton;
	public final TextView infoTextView;
	public final boolean showSubPlansOnly;
	public final ItemProvider purchaseData;
	public final PriceInfo priceInfo;
	public final StyleDefaults subscriptInfo;
	public final ClipboardStore priceFormatter;
	/** The help link's sheet (ViewActionHandler 0): shown on the activity's screen host. */
	public final HelpSuggestions helpSuggestions;

	public PurchasePlanSheet(PurchaseProActivity activity, ItemProvider purchaseData, PurchaseCallback callback) {
		super(activity, callback.args, R.layout.purchase_sheet_purchase_plan);
		RemoteConfig remoteConfig = callback.args.remoteConfig;

		this.purchaseData = purchaseData;

		this.headerTextView = contentView.findViewById(R.id.header_text_view);
		this.primaryButton = contentView.findViewById(R.id.button_primary);
		this.planToggleButton = contentView.findViewById(R.id.button_secondary);
		// The secondary button and the plan toggle are the same view, so styling one also styles
		// the other.
		this.secondaryButton = planToggleButton;
		this.tertiaryButton = contentView.findViewById(R.id.button_tertiary);
		this.infoTextView = contentView.findViewById(R.id.info_text_view);
		this.priceInfo = callback.priceInfo;
		this.priceFormatter = callback.priceFormatter;
		this.subscriptInfo = callback.subscriptInfo;
		// The help sheet's host is resolved from the activity's app component, and its host field
		// is then set to the activity's view model.
		this.helpSuggestions = new HelpSuggestions((ChainHost) CoroutineLauncher.appComponent(activity).resolve(ClassLookup.classOf(ChainHost.class), null, null));
		this.helpSuggestions.host = (BatchSettings) activity.getViewModel();

		// Boolean.TRUE.equals treats a missing remote value as false, so only an explicit true
		// forces subscription-only plans.
		this.showSubPlansOnly = callback.args.isSubOnly() ||
			Boolean.TRUE.equals(remoteConfig.getBoolean("only_show_sub_plan"));
		this.restoreEnabled = true;

		boolean useNewStyle = Boolean.TRUE.equals(remoteConfig.getBoolean("purchase_screen_use_new_purchase_button_style"));
		if (useNewStyle) {
			int background = activity.getColor(R.color.purchase_pro_button_background);
			int textColor = activity.getColor(R.color.purchase_pro_button_text);
			var strokeColor = ColorStateList.valueOf(textColor);
			primaryButton.setBackgroundColor(background);
			primaryButton.setTextColor(textColor);
			primaryButton.setStrokeColor(strokeColor);
			secondaryButton.setBackgroundColor(background);
			secondaryButton.setTextColor(textColor);
			secondaryButton.setStrokeColor(strokeColor);
			tertiaryButton.setBackgroundColor(background);
			tertiaryButton.setTextColor(textColor);
			tertiaryButton.setStrokeColor(strokeColor);
		}
	}

	/** What the "restore membership" link refreshes (BackgroundTaskLambda 3): the screen's restore service. */
	@Override
	public final DataRefresher getRefresher() {
		return (DataRefresher) billingData.restore;
	}

	@Override
	public final TextView getPlanToggleButton() {
		return secondaryButton;
	}

	@Override
	public void bindHeaderText() {
		var screenArgs = this.screenArgs;
		RemoteConfig remoteConfig = screenArgs.remoteConfig;
		Boolean showHelpSetting = remoteConfig.getBoolean("purchase_screen_show_help_in_sheet");
		// Unlike the other flags here, a missing value means the help link is shown.
		boolean showHelpButton = showHelpSetting != null ? showHelpSetting : true;
		boolean showPlansList = isSubPlanOnly();
		boolean showViewPlansButton;
		// When the screen is subscription-only and the show-all-plans-by-default flag is true, the
		// view-plans link is hidden.
		if (showPlansList && screenArgs.isSubOnly()) {
			boolean showAllPlans = Boolean.TRUE.equals(remoteConfig.getBoolean("purchase_screen_show_all_plans_by_default"));
			showViewPlansButton = !showAllPlans;
		}
		else {
			showViewPlansButton = showPlansList;
		}
		var rankingData = purchaseData.getHeader();
		Position regionalPlan = rankingData != null ? rankingData.upperPosition : null;
		Failure2 account = purchaseData.getFooter();
		String email = account != null ? account.email : null;
		SpannableStringBuilder builder = new SpannableStringBuilder();

		CharSequence introText = getIntroText();
		if (introText != null) {
			builder.append(introText);
			builder.append('\n');
			builder.append('\n');
		}

		Context context = this.context;
		if (email != null) {
			String signedInAsText = context.getString(R.string.account_signed_in_as, email);
			if (account.status.isVerified) {
				builder.append(signedInAsText);
			}
			else {
				// Only an unverified account line is clickable, and its span hands the account to
				// AccountActionHandler.
				builder.append(signedInAsText, new ActionSpan(1, new AccountActionHandler(1, this, account)), 0);
			}
			SpanUtils.addSeparator(builder);
		}
		// The footer hook runs when the header data has an upper position or a current position.
		boolean hasRegionalPlanOrPrimary = (regionalPlan != null) || ((rankingData != null ? rankingData.currentPosition : null) != null);
		if (hasRegionalPlanOrPrimary) {
			int currentLength = builder.length();
			appendFooter(builder);
			// The separator is added only if appendFooter actually wrote text; the default
			// appendFooter writes nothing.
			if (builder.length() > currentLength) {
				SpanUtils.addSeparator(builder);
			}
		}
		if (showHelpButton) {
			builder.append(context.getText(R.string.button_help), new ActionSpan(1, new ViewActionHandler(this, 0)), 0);
		}

		if (showViewPlansButton) {
			// A middot goes before a link only when an earlier link was appended. With help
			// hidden, the view-plans link therefore starts the link row with no separator.
			if (showHelpButton) {
				builder.append(context.getString(R.string.middot_with_spaces));
			}
			// The link label depends on appState.showAllPlans: "go back" when all plans are shown,
			// otherwise "view plans".
			int labelResId = appState.showAllPlans ? R.string.button_go_back : R.string.purchase_view_plans;
			builder.append(context.getText(labelResId), new ActionSpan(1, new ViewActionHandler(this, 1)), 0);
		}

		if (isRestoreEnabled()) {
			if (showHelpButton || showViewPlansButton) {
				builder.append(context.getString(R.string.middot_with_spaces));
			}
			builder.append(context.getText(R.string.restore_membership), new ActionSpan(1, new ViewActionHandler(this, 2)), 0);
		}

		headerTextView.setVisibility(View.VISIBLE);
		// Without LinkMovementMethod, the ActionSpans would not receive taps.
		headerTextView.setMovementMethod(LinkMovementMethod.getInstance());
		headerTextView.setText(builder, TextView.BufferType.SPANNABLE);
	}

	public CharSequence getIntroText() {
		return null;
	}

	public void appendFooter(SpannableStringBuilder features) {
	}

	public boolean isSubPlanOnly() {
		return showSubPlansOnly;
	}

	public boolean isRestoreEnabled() {
		return restoreEnabled;
	}

	public final boolean restoreEnabled;

	/**
	 * Labels the position's current plan. The comparison plan is the position's upper plan, or
	 * else the fallback's current plan. It returns null when the period ordinal is not 0, 1 or 2,
	 * or when a requirement check fails.
	 */
	public final SpannableStringBuilder buildPlanLabel(Position position, Position fallbackPosition) {
		CacheKey3 basePlan = position.current;
		CacheKey3 regionalPlan = position.upper;
		if (regionalPlan == null) {
			regionalPlan = fallbackPosition != null ? fallbackPosition.current : null;
		}
		IntRangeBase range = basePlan.source;
		String price = basePlan.label;
		BigDecimal priceLabel = basePlan.amount;
		int offerPrice = range.lower;
		// A null trial label means no trial text, so the title falls back to a generic lifetime or
		// subscription title.
		String discountLabel = ((ProPurchaseController) priceFormatter).formatTrialButtonText(offerPrice, false);
		BillingPeriod period = basePlan.kind;
		int periodLabelResId;
		switch (period.ordinal()) {
			case 0:
				periodLabelResId = R.string.sub_button_period_month;
				break;
			case 1:
				periodLabelResId = R.string.sub_button_period;
				break;
			case 2:
				periodLabelResId = R.string.iap_button_period;
				break;
			default:
				ErrorLog.report();
				return null;
		}
		Context context = this.context;
		String periodString = context.getString(periodLabelResId);
		CharSequence richTitle;
		if (discountLabel == null) {
			richTitle = (period == BillingPeriod.LIFETIME) ? context.getString(R.string.iap_button) : context.getString(R.string.sub_button_v2);
		}
		else {
			richTitle = discountLabel;
		}
		String regionalPlanYearlyPricePerUnit;
		// The reduced-price form, which shows the comparison plan's label and then this plan's
		// price, is used only when both plans share the period and the comparison plan costs more.
		if (regionalPlan != null && regionalPlan.kind == period && regionalPlan.amount.compareTo(priceLabel) > 0) {
			regionalPlanYearlyPricePerUnit = context.getString(R.string.concatenation_reduced_price_with_period, regionalPlan.label, price, periodString);
		}
		else {
			regionalPlanYearlyPricePerUnit = context.getString(R.string.concatenation_price_with_period, price, periodString);
		}

		// A yearly plan measured against a monthly comparison gets a discount percentage.
		if (regionalPlan != null && period == BillingPeriod.YEARLY && regionalPlan.kind == BillingPeriod.MONTHLY) {
			if (regionalPlan.kind != BillingPeriod.MONTHLY) {
				Requirements.require("Failed requirement.");
				return null;
			}
			if (period != BillingPeriod.YEARLY) {
				Requirements.require("Failed requirement.");
				return null;
			}
			var monthlyCost = regionalPlan.amount.multiply(BigDecimal.valueOf(12L));
			int discountPercent;
			if (monthlyCost.compareTo(priceLabel) < 0) {
				discountPercent = 0;
			}
			else {
				// Example: a monthly price of 4.99 gives 59.88 a year. A yearly price of 29.99
				// divided by 59.88 is 0.5008, rounded up to 0.51, so 1 − 0.51 = 0.49, which scales
				// to 49%. Rounding the ratio up rounds the percentage down.
				discountPercent = BigDecimal.ONE.subtract(priceLabel.divide(monthlyCost, 2, RoundingMode.UP)).scaleByPowerOfTen(2).intValueExact();
			}

			// Without a trial label, the discount becomes the title; with one, it is joined to the
			// price line after a middot.
			if (discountPercent > 0) {
				String discount = resources.getString(R.string.purchase_discount_message, discountPercent + "%");
				if (discountLabel == null) {
					richTitle = discount;
				}
				else {
					regionalPlanYearlyPricePerUnit = context.getString(R.string.concatenation_middot, regionalPlanYearlyPricePerUnit, discount);
				}
			}
		}
		if (discountLabel != null) {
			regionalPlanYearlyPricePerUnit = context.getString(R.string.sub_button_price_free_trial, regionalPlanYearlyPricePerUnit);
		}
		// Every period except lifetime gets a trailing asterisk on the price line.
		String textToDisplay = period != BillingPeriod.LIFETIME ? context.getString(R.string.asterisk_at_the_end, regionalPlanYearlyPricePerUnit) : regionalPlanYearlyPricePerUnit;
		// The price line is parsed as HTML and drawn at about 86% of the title's size, under the
		// title on a new line.
		return new SpannableStringBuilder().append(richTitle).append('\n').append(Html.fromHtml(textToDisplay, Html.FROM_HTML_MODE_COMPACT), new RelativeSizeSpan(0.85714287f), 0);
	}
}
