/*
 * A purchase plan sheet that always reports itself as sub-plan only and uses two drawable icons as
 * its intro text. When the purchase header carries a position, it shows a tertiary button labelled
 * and wired for that position.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.ButtonOnBackground;

public final class ProPurchaseBanner extends PurchasePlanSheet {
   public static final BannerCompanion Companion = new BannerCompanion();
   /**
    * Never changes from true, and isSubPlanOnly returns it.
    */
   public final boolean enabled = true;

   public ProPurchaseBanner(PurchaseProActivity activity, ItemProvider provider, PurchaseCallback callback) {
      super(activity, provider, callback);
   }

   @Override
   public final boolean isSubPlanOnly() {
      return this.enabled;
   }

   @Override
   public final CharSequence getIntroText() {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      Context context = this.context;
      Drawable alipayIcon = context.getDrawable(R.drawable.ic_ip_app_com_eg_android_alipaygphone);
      Drawable cardIcon = context.getDrawable(R.drawable.ic_ip_act_credit_card);
      // The icons are added as CenteredImageSpan objects in the order they were loaded, each with
      // the same 3.5F and true arguments.
      SpanUtils.append(builder, new CenteredImageSpan(alipayIcon, 3.5F, true));
      SpanUtils.append(builder, new CenteredImageSpan(cardIcon, 3.5F, true));
      return builder;
   }

   @Override
   public final void bindHeaderText() {
      // The base binding runs first. The button below is touched only when a position exists, so
      // with a null header or position it keeps whatever state the base left.
      super.bindHeaderText();
      RankingData data = purchaseData.getHeader();
      Position position;
      if (data != null) {
         position = data.position;
      } else {
         position = null;
      }

      if (position != null) {
         ButtonOnBackground button = this.tertiaryButton;
         button.setVisibility(View.VISIBLE);
         SpannableStringBuilder builder = new SpannableStringBuilder();
         builder.append(this.buildPlanLabel(position, null));
         button.setText(builder);
         button.setOnClickListener(new ClickActionHandler2(16, this, position));
      }

   }
}
