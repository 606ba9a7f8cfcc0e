/*
 * Immutable value describing one function parameter: a name plus four flags (variable-argument,
 * lazy, must be non-zero, must be non-negative). Instances come either from the public constructor
 * or from the nested Builder, which collects the same five values and passes them to that
 * constructor. Equality, hashing and the string form all cover all five values, so two definitions
 * that agree on every flag and on the name are interchangeable as map keys or set members.
 */
package app.core;

public final class FunctionParameterDefinition {
    private final String name;
    private final boolean isVarArg;
    private final boolean isLazy;
    private final boolean nonZero;
    private final boolean nonNegative;

    public FunctionParameterDefinition(String name, boolean isVarArg, boolean isLazy, boolean nonZero, boolean nonNegative) {
        this.name = name;
        this.isVarArg = isVarArg;
        this.isLazy = isLazy;
        this.nonZero = nonZero;
        this.nonNegative = nonNegative;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isLazy() {
        return this.isLazy;
    }

    public boolean isNonNegative() {
        return this.nonNegative;
    }

    public boolean isNonZero() {
        return this.nonZero;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Compares the four flags first and returns false on the first mismatch, then compares names;
     * two null names count as equal, while a null name never equals a non-null one.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FunctionParameterDefinition)) {
            return false;
        }
        FunctionParameterDefinition other = (FunctionParameterDefinition) o;
        if (this.isVarArg() != other.isVarArg()) {
            return false;
        }
        if (this.isLazy() != other.isLazy()) {
            return false;
        }
        if (this.isNonNegative() != other.isNonNegative()) {
            return false;
        }
        if (this.isNonZero() != other.isNonZero()) {
            return false;
        }
        String this$name = this.getName();
        String other$name = other.getName();
        if (this$name == null) {
            if (other$name == null) {
                return true;
            }
        } else if (this$name.equals(other$name)) {
            return true;
        }
        return false;
    }

    public boolean isVarArg() {
        return this.isVarArg;
    }

    /**
     * Folds each flag into the hash as 79 when true or 97 when false, then folds in the name, with
     * 43 standing in for a null name, multiplying by 59 before each step. With every flag false
     * and a null name: 1*59+97=156, 156*59+97=9301, 9301*59+97=548856, 548856*59+97=32382601,
     * 32382601*59+43=1910573502.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + (this.isVarArg() ? 79 : 97);
        result = result * 59 + (this.isLazy() ? 79 : 97);
        result = result * 59 + (this.isNonZero() ? 79 : 97);
        result = result * 59 + (this.isNonNegative() ? 79 : 97);
        String $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "FunctionParameterDefinition(name=" + this.getName() + ", isVarArg=" + this.isVarArg() + ", isLazy=" + this.isLazy() + ", nonZero=" + this.isNonZero() + ", nonNegative=" + this.isNonNegative() + ")";
    }

    /**
     * Mutable collector for the five constructor values; each setter returns the same builder so
     * calls can be chained. Any value never set stays at its Java default, false for the flags and
     * null for the name.
     */
    public static class Builder {
        private String name;
        private boolean isVarArg;
        private boolean isLazy;
        private boolean nonZero;
        private boolean nonNegative;

        /**
         * Each call creates a new definition from the current values, so the builder can be
         * changed and built again without affecting earlier results.
         */
        public FunctionParameterDefinition build() {
            return new FunctionParameterDefinition(this.name, this.isVarArg, this.isLazy, this.nonZero, this.nonNegative);
        }

        public Builder varArg(boolean isVarArg) {
            this.isVarArg = isVarArg;
            return this;
        }

        public Builder lazy(boolean isLazy) {
            this.isLazy = isLazy;
            return this;
        }

        public Builder nonZero(boolean nonZero) {
            this.nonZero = nonZero;
            return this;
        }

        public Builder nonNegative(boolean nonNegative) {
            this.nonNegative = nonNegative;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public String toString() {
            return "FunctionParameterDefinition.FunctionParameterDefinitionBuilder(name=" + this.name + ", isVarArg=" + this.isVarArg + ", isLazy=" + this.isLazy + ", nonZero=" + this.nonZero + ", nonNegative=" + this.nonNegative + ")";
        }
    }
}
