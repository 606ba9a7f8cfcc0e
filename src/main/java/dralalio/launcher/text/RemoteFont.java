package dralalio.launcher.text;

import java.util.Objects;

/**
 * A font that is downloaded when chosen: its family ("manrope") and its weight in hundreds (4 is
 * 400). variant (also style) names the weight the way font catalogues do: "regular" for 400,
 * else the number, such as "700".
 */
public final class RemoteFont {
    public final String family;
    public final int weight;
    public final String variant;
    public final String style;

    public RemoteFont(String family, int weight) {
        this.family = family;
        this.weight = weight;
        this.variant = weight == 4 ? "regular" : String.valueOf(weight * 100);
        this.style = this.variant;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RemoteFont)) {
            return false;
        }
        RemoteFont font = (RemoteFont) other;
        return weight == font.weight && Objects.equals(family, font.family);
    }

    @Override
    public int hashCode() {
        return Objects.hash(family, weight);
    }

    @Override
    public String toString() {
        return "RemoteFont(family=" + family + ", variant=" + variant + ")";
    }
}
