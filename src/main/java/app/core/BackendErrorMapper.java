/*
 * Turns a failed server response into an exception that is returned, not thrown. The body text is
 * decoded as an ErrorResponse and wrapped in a BackendFailureException. Any parse failure becomes
 * a ParseServerResponseException whose cause chain reaches the decoding error.
 */
package app.core;

import dralalio.launcher.backend.application.model.ErrorResponse;
import dralalio.launcher.internet.BackendFailureException;
import dralalio.launcher.util.exception.ParseServerResponseException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

public final class BackendErrorMapper implements BackendErrorFactory {

    @Override
    public final Exception toBackendException(ServerResponse response, JsonCodec codec) {
        KSerializer<ErrorResponse> serializer = ErrorResponse.Companion.serializer();
        try {
            String s = ResponseBodies.readText(response);
            ErrorResponse errorResponse;
            try {
                errorResponse = codec.decode(s, serializer);
            } catch (SerializationException e) {
                // A decoding failure is rethrown so the outer catch wraps it with a message. The
                // returned exception is then a ParseServerResponseException whose cause is another
                // ParseServerResponseException, whose cause is the SerializationException.
                throw new ParseServerResponseException((String) null, e);
            }
            return new BackendFailureException(errorResponse);
        } catch (ParseServerResponseException e) {
            return new ParseServerResponseException("failed to parse cause of this error", e);
        }
    }
}
