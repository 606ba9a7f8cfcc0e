package androidx.datastore.preferences.protobuf;

/** A generated message's default instance, as MessageInfo and PreferencesSerializer are handed it. */
public interface elc2SKGRtuQAIqosOjqzo5TIE extends roaG8fOL6Pb {
}
