/*
 * Collects cache-related header strings from an HTTP request record at construction and turns the
 * Date and Expires strings into time points on demand. The constructor walks the request's header
 * map once, storing one value per recognized name and converting Age to an int, and also parses
 * date configs from the request and response headers. getExpires and getDate parse on first use
 * and keep any non-null result in their cached fields.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cache-related headers (Date, Expires, Last-Modified, ETag, Age) and their parsed values.
 */
public final class CacheHeaders {

    public final HttpRecord request;

    /** Parsed from the headers of {@code request}. */
    public final ViewConfig requestDate;

    /** Parsed from the headers of {@code response}. */
    public final ViewConfig responseDate;

    /** Age header value, or -1 if absent. */
    public int ageSeconds;

    /**
     * Copied from request.sentAtMillis.
     */
    public final long requestTimeMillis;

    public final long responseTimeMillis;

    /**
     * The raw header strings below stay null when the header is absent; if the map holds a name
     * under two letter cases, whichever entry is iterated last wins.
     */
    public String dateHeader;

    public String expiresHeader;

    public String lastModifiedHeader;

    public String etagHeader;

    // Lazily parsed header values
    public TimePoint cachedLastModified;
    public TimePoint cachedExpires;
    public TimePoint cachedDate;

    public CacheHeaders(
            HttpRecord request,
            HttpCall response,
            TimePoint date) {
        this.request = request;
        this.requestDate = Defaults.parse(request.headers);
        this.responseDate = Defaults.parse(response.headers);
        // Stays -1 unless an Age header holds a value that toIntOrDefault can convert.
        this.ageSeconds = -1;
        this.requestTimeMillis = request.sentAtMillis;
        this.responseTimeMillis = request.receivedAtMillis;
        for (Map.Entry<String, List<String>> header
                : (Set<Map.Entry<String, List<String>>>) request.headers.values.entrySet()) {
            String headerName = header.getKey();
            // Headers whose value lookup yields null are skipped entirely.
            String value = (String) CollectionsHelper.elementOrNull(header.getValue());
            if (value != null) {
                if (StringMatcher.textEquals(headerName, "Date", true)) {
                    this.dateHeader = value;
                } else if (StringMatcher.textEquals(headerName, "Expires", true)) {
                    this.expiresHeader = value;
                } else if (StringMatcher.textEquals(headerName, "Last-Modified", true)) {
                    this.lastModifiedHeader = value;
                } else if (StringMatcher.textEquals(headerName, "ETag", true)) {
                    this.etagHeader = value;
                } else if (StringMatcher.textEquals(headerName, "Age", true)) {
                    this.ageSeconds = HttpParsing.toIntOrDefault(value, -1);
                }
            }
        }
    }

    /** Parsed Expires header time, or null if absent. */
        public TimePoint getExpires() {
        TimePoint cached = this.cachedExpires;
        if (cached == null) {
            String headerValue = this.expiresHeader;
            if (headerValue == null) {
                return null;
            }
            // An Expires value of "0" maps to the earliest representable time.
            TimePoint result;
            // Only the exact string "0" takes this branch; values such as "00" go to the date
            // parser.
            if (headerValue.equals("0")) {
                result = TimePoints.of(999999999, -3217862419201L);
            } else {
                result = SqlPlaceholders.parseTime(headerValue, HttpParsing.DATE_FORMAT);
            }
            // A null parse result is stored as well, so the next call parses again rather than
            // reusing it.
            cached = result;
            this.cachedExpires = cached;
        }
        return cached;
    }

    /** Parsed Date header time, or null if absent. */
        public TimePoint getDate() {
        TimePoint cached = this.cachedDate;
        if (cached == null) {
            String headerValue = this.dateHeader;
            if (headerValue == null) {
                return null;
            }
            // As with Expires, a null parse leaves the cache empty and later calls retry.
            cached = SqlPlaceholders.parseTime(headerValue, HttpParsing.DATE_FORMAT);
            this.cachedDate = cached;
        }
        return cached;
    }

}
