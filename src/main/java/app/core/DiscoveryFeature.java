package app.core;

import java.util.Collections;
import java.util.List;

/** The feature-discovery step of the onboarding flow; its one variant is FeatureDiscoveryEntry. */
public final class DiscoveryFeature implements Filter {
    public static final DiscoveryFeature INSTANCE = new DiscoveryFeature();

    @Override
    public String getId() {
        return "feature_discovery";
    }

    @Override
    public List getItems() {
        return Collections.singletonList(FeatureDiscoveryEntry.INSTANCE);
    }
}
