/*
 * Holds one icon pack's context, schemes, metadata, name, entries and files in final fields, all
 * set once in the constructor.
 */
package app.core;

import java.util.ArrayList;

public final class IconPackData {
    public final Context4 context;
    public final DrmSchemeList schemes;
    public final PackMetadata metadata;
    public final String name;
    public final ArrayList entries;
    public final ArrayList files;

    public IconPackData(
            Context4 context, ArrayList schemes,
            PackMetadata metadata,
            String name, ArrayList entries,
            ArrayList files, ArrayList msg, ArrayList isCourseKarma) {
        this.context = context;
        // Schemes are converted through DrmSchemeList.copyOf. Entries and files keep the caller's
        // list references, so later changes to those lists show through.
        this.schemes = DrmSchemeList.copyOf(schemes);
        this.metadata = metadata;
        this.name = name;
        this.entries = entries;
        this.files = files;
    }
}
