/*
 * Holds a fixed set of display attributes: a label, a user id, several animated value sources, and
 * enabled and visible flags. It also acts as a resolver that wraps itself into a LayoutResult on
 * request.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

public final class LayoutSpec implements ResultResolver {
  public final String label;
  
  public final int userId;
  
  public final AnimatedFloatSource icon;
  
  public final AnimatedValueSource iconBitmap;
  
  public final AnimatedFloatSource title;
  
  public final AnimatedFloatSource subtitle;
  
  public final AnimatedFloatSource tooltip;
  
  public final AnimatedFloatSource action;
  
  public final AnimatedFloatSource extras;
  
  public final boolean enabled;
  
  public final boolean visible;
  
  /**
   * Stores each argument as given, with no null checks.
   */
  public LayoutSpec(String label, int userId, AnimatedFloatSource icon, AnimatedValueSource iconBitmap, AnimatedFloatSource title, AnimatedFloatSource subtitle, AnimatedFloatSource tooltip, AnimatedFloatSource action, AnimatedFloatSource extras, boolean enabled, boolean visible) {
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
    return (ResolvedResult)new LayoutResult(context, options, this);
  }
}
