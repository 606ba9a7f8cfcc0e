package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The onboarding providers while a flow registers them: DialogFlowLambda 1 and 27 put their step's ComponentFactory2
 * under the step's key, as StartupController fills the map of its ProviderSet. ProviderHolder (the shared
 * ProviderImpl) is another role.
 */
public final class ProviderSetBuilder {
    public final Map providers = new LinkedHashMap();
}
