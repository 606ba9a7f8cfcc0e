// Stand-in for the Sesame app's bridge library (ninja.sesame.lib), which no registry serves: the
// answer to one search.
package ninja.sesame.lib.bridge.v1;

import java.util.List;

public class SearchResults {
    public final List<SesameShortcut> quickSearchResults;
    public final List<SesameShortcut> suggestions;

    public SearchResults(List<SesameShortcut> quickSearchResults, List<SesameShortcut> suggestions) {
        this.quickSearchResults = quickSearchResults;
        this.suggestions = suggestions;
    }
}
