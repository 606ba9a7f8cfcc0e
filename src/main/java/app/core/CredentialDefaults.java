package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class CredentialDefaults {
    /** The empty set (Kotlin's emptySet()). */
    public static final Set EMPTY = SetsKt.emptySet();

    /** The providers that a credential option is limited to by default: none, so any provider may answer. */
    public static final Set defaultSupportedTypes = EMPTY;

    private CredentialDefaults() {
    }
}
