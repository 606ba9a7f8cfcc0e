package dralalio.launcher.util.io;

import java.io.IOException;

/** A stream was read past the size it is limited to (app.core.SizeLimitedStream). */
public class LimitedInputStream$LimitExceededException extends IOException {

    public LimitedInputStream$LimitExceededException(long limit) {
        super("Input exceeds the limit of " + limit + " bytes");
    }
}
