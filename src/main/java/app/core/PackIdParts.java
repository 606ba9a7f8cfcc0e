package app.core;

/**
 * Reads the parts of an Anycons icon pack id ("~nld.outline.fill.thin") one by one for PackParser:
 * the first part names the pack family and is passed over, so the first nextPart is the style, then
 * come its options. Past the last part, nextPart gives null.
 */
public final class PackIdParts {
    public final String[] parts;
    public int index = 1;

    public PackIdParts(String packageName) {
        this.parts = packageName.split("\\.");
    }

    public String nextPart() {
        return index < parts.length ? parts[index++] : null;
    }
}
