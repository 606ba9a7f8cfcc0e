package core;

/** The structure decoder under the name that the clock styles' serializers import. */
public interface StructuredDecoder extends app.core.StructuredDecoder {
}
