/*
 * Immutable description of a named view: priority, four edge dimensions, start and end
 * interpolators, count, gravity, weight, a child list and an opacity flag. As a ResultResolver, it
 * resolves by wrapping the request context, the options and itself in a new ResolvedViewSpec; the
 * composition argument is not used.
 */
package app.core;

import java.util.ArrayList;
import com.airbnb.lottie.LottieComposition;

public final class ViewSpec implements ResultResolver {
   public final String name;
   public final int priority;
   public final Dimension start;
   public final Dimension end;
   public final Dimension top;
   public final Dimension bottom;
   public final Interpolator startInterpolator;
   public final int count;
   public final int gravity;
   public final float weight;
   /**
    * The caller's list is stored as passed, not copied, so later changes to that list show through
    * this field.
    */
   public final ArrayList children;
   public final Interpolator endInterpolator;
   public final boolean opaque;

   public ViewSpec(String name, int priority, Dimension start, Dimension end, Dimension top, Dimension bottom, Interpolator startInterpolator, int count, int gravity, float weight, ArrayList childs, Interpolator endInterpolator, boolean opaque) {
      this.name = name;
      this.priority = priority;
      this.start = start;
      this.end = end;
      this.top = top;
      this.bottom = bottom;
      this.startInterpolator = startInterpolator;
      this.count = count;
      this.gravity = gravity;
      this.weight = weight;
      this.children = childs;
      this.endInterpolator = endInterpolator;
      this.opaque = opaque;
   }

   @Override
   public final ResolvedResult resolve(RequestContext context, LottieComposition composition, RequestOptions options) {
      // A new ResolvedViewSpec is built on every call; nothing is cached.
      return new ResolvedViewSpec(context, options, this);
   }
}
