package app.core;

/** A DAO whose insert (OpcodeTask 0) writes a SearchResults row; its adapter comes from whoever builds it. */
public final class Choice {
    public final InsertAdapter<SearchResults> choices;

    public Choice(InsertAdapter<SearchResults> choices) {
        this.choices = choices;
    }
}
