package app.core;

/** Where a calculator expression keeps the variables set on it. */
public interface VariableStore {
    NumericValue get(String name);

    void put(String name, NumericValue value);
}
