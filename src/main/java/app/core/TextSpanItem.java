/*
 * A span of text with an integer style code, usable as a value: equality and hashing cover both
 * the text and the style. toString names the style codes 1 to 6 and prints "null" for any other
 * code.
 */
package app.core;

public class TextSpanItem {
    public final CharSequence text;
    public final int style;

    public TextSpanItem(int style, CharSequence sequence) {
        this.text = sequence;
        this.style = style;
    }

    @Override
    public int hashCode() {
        // The text must be non-null here, or hashCode throws. Equal items give equal hashes
        // because both parts feed in.
        return MathUtils.hash(this.style) + this.text.hashCode() * 31;
    }

    @Override
    public String toString() {
        String styleName = "null";
        // Codes outside 1 to 6 skip every case and keep the default "null".
        switch (this.style) {
            case 1:
                styleName = "PLAIN";
                break;
            case 2:
                styleName = "CODE";
                break;
            case 3:
                styleName = "ITALIC";
                break;
            case 4:
                styleName = "LINK";
                break;
            case 5:
                styleName = "LINK_WITH_ICON";
                break;
            case 6:
                styleName = "BOLD";
        }

        return "StyledText(text=" + this.text + ", style=" + styleName + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The instanceof check lets a subclass instance equal a TextSpanItem when text and
            // style match.
            if (!(other instanceof TextSpanItem)) {
                return false;
            }

            TextSpanItem item = (TextSpanItem) other;
            if (!EqualityUtils.equal(this.text, item.text)
                    || this.style != item.style) {
                return false;
            }
        }

        return true;
    }

}
