package app.core;

/** What a field group reads its values from (GroupBase.provider); a TokenProvider for a token field. */
public interface ApiProviderBundler {
}
