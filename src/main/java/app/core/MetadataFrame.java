package app.core;

/** An ID3 frame under the name that the text frames extend. */
public abstract class MetadataFrame extends BaseFrame {
    protected MetadataFrame(String id) {
        super(id);
    }
}
