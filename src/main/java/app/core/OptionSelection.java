/*
 * Value object pairing a survey option with its response, compared and hashed by both fields.
 */
package app.core;

public final class OptionSelection {
    public final SurveyOption option;
    public final SurveyResponse serializable;

    public OptionSelection(SurveyOption option, SurveyResponse serializable) {
        this.option = option;
        this.serializable = serializable;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to another OptionSelection whose option and response are both equal, or to
        // itself; any other type gives false.
        if (this != o) {
            if (o instanceof OptionSelection) {
                OptionSelection other = (OptionSelection) o;
                if (this.option.equals(other.option) && this.serializable.equals(other.serializable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 × option hash + response hash, so hashes 2 and 5 give 67; it uses the same
        // two fields as equals.
        return this.serializable.hashCode() + (this.option.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Selection(option=" + this.option + ", serializable=" + this.serializable + ")";
    }
}
