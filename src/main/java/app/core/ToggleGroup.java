package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/** Toggles that switch together (LambdaDispatcher 14 flips the value each member holds for a key). */
public final class ToggleGroup {
    public final Set<ToggleMember> members = new LinkedHashSet<>();
}
