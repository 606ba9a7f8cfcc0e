/*
 * Six source labels. Declaration order fixes each ordinal, with the unspecified value at zero.
 */
package app.core;

public enum CronetSourceKind {
    CRONET_SOURCE_UNSPECIFIED,
    CRONET_SOURCE_STATICALLY_LINKED,
    CRONET_SOURCE_PLAY_SERVICES,
    CRONET_SOURCE_FALLBACK,
    CRONET_SOURCE_PLATFORM,
    CRONET_SOURCE_FAKE;

    CronetSourceKind() {
    }
}
