package app.core;

import coil3.decode.ImageSource;
import coil3.request.Options;

/** A bitmap decode (TaskDispatcher2 14 runs it): the request's options and the image's source. */
public final class ImageTask {
    public final Options request;
    public final ImageSource host;

    public ImageTask(Options request, ImageSource host) {
        this.request = request;
        this.host = host;
    }
}
