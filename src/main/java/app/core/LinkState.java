package app.core;

/** A link to a profile page (ActionDispatcher8 0 opens it): its source and the source's profile, named by key. */
public final class LinkState {
    public final Source source;

    public LinkState(Source source) {
        this.source = source;
    }

    /** Where the link comes from: the profile it points at. */
    public static final class Source {
        public final Profile profile;

        public Source(Profile profile) {
            this.profile = profile;
        }
    }

    /** A profile, named by its key. */
    public static final class Profile {
        public final String key;

        public Profile(String key) {
            this.key = key;
        }
    }
}
