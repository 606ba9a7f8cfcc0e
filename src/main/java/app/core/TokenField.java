/*
 * Reads the token by casting the inherited provider to TokenProvider; a provider of any other type
 * throws ClassCastException.
 */
package app.core;

public final class TokenField extends GroupBase {
    public TokenField(FieldDescriptor fieldDescriptor) {
        super(fieldDescriptor);
    }

    public final String getToken() {
        ApiProviderBundler apiProviderBundler = this.provider;
        return ((TokenProvider) apiProviderBundler).getToken();
    }
}
