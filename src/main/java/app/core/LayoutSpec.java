package app.core;

import com.airbnb.lottie.LottieComposition;

/**
 * Immutable layout description; every field is final and set only by the constructor.
 */
public final class LayoutSpec implements ResultResolver {
  public final String label;
  
  public final int userId;
  
  public final LayoutValue icon;
  
  public final BitmapRef iconBitmap;
  
  public final LayoutValue title;
  
  public final LayoutValue subtitle;
  
  public final LayoutValue tooltip;
  
  public final LayoutValue action;
  
  public final LayoutValue extras;
  
  public final boolean enabled;
  
  public final boolean visible;
  
  public LayoutSpec(String label, int userId, LayoutValue icon, BitmapRef iconBitmap, LayoutValue title, LayoutValue subtitle, LayoutValue tooltip, LayoutValue action, LayoutValue extras, boolean enabled, boolean visible) {
    this.label = label;
    this.userId = userId;
    this.icon = icon;
    this.iconBitmap = iconBitmap;
    this.title = title;
    this.subtitle = subtitle;
    this.tooltip = tooltip;
    this.action = action;
    this.extras = extras;
    this.enabled = enabled;
    this.visible = visible;
  }
  
  @Override
  public final ResolvedResult resolve(RequestContext context, LottieComposition params, RequestOptions options) {
    // Params are ignored; the result is built from the context, the options and this spec.
    return (ResolvedResult)new LayoutResult(context, options, this);
  }
}
