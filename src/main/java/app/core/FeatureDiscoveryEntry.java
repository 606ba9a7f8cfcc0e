/*
 * Shared event key whose id is the constant "feature_discovery" and whose feature is the
 * DiscoveryFeature singleton.
 */
package app.core;

public final class FeatureDiscoveryEntry implements PrimaryEventKey {
   public static final FeatureDiscoveryEntry INSTANCE = new FeatureDiscoveryEntry();
   public static final DiscoveryFeature feature = DiscoveryFeature.INSTANCE;

   @Override
   public final String getId() {
      return "feature_discovery";
   }

   @Override
   public final Filter getFeature() {
      return feature;
   }
}
