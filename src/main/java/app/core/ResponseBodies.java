package app.core;

import java.nio.charset.StandardCharsets;

/** Reads the body of a {@link ServerResponse}. */
public final class ResponseBodies {
    private ResponseBodies() {
    }

    /** The body as UTF-8 text. */
    public static String readText(ServerResponse response) {
        return new String(response.body, StandardCharsets.UTF_8);
    }
}
