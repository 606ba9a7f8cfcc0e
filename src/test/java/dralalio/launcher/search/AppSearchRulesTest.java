/*
 * Checks the app search's matching rules by running its worker directly on a small list of labels.
 * search wraps each label as an entry that is keyed and identified by that label. It builds a
 * request with an optional previous result and calls invokeSuspend once to get the result on the
 * calling thread. found maps a result back to those labels in the order the result holds them.
 */
package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;

import app.core.LauncherWorker;
import app.core.SearchEntry;
import app.core.SearchRequest;
import app.core.SearchResult;
import app.core.SearchSource;
import app.core.SearchText;
import app.core.TextNormalizerImpl;
import app.core.UnitValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The rules of the app search (LauncherWorker 7): its error budget, when a longer query refines the last result, and one-letter queries. */
public class AppSearchRulesTest {

    private static SearchResult search(String query, SearchResult previous, String... labels) {
        Map<String, SearchEntry> entries = new LinkedHashMap<>();
        for (String label : labels) entries.put(label, new SearchEntry(label, new SearchText(label), label));
        SearchRequest request = new SearchRequest(new TextNormalizerImpl(), query, new SearchSource(entries), previous);
        // The cast relies on invokeSuspend returning the finished SearchResult rather than a
        // suspension marker.
        return (SearchResult) new LauncherWorker(request, null, 7).invokeSuspend(UnitValue.INSTANCE);
    }

    private static List<Object> found(SearchResult result) {
        List<Object> items = new ArrayList<>();
        for (Object entry : result.results) items.add(((SearchEntry) entry).item);
        return items;
    }

    @Test
    public void upToThreeLettersAllowNoTypoFourAllowOne() {
        // Three letters with one wrong ("mps" for Maps) find nothing, while four letters with one
        // changed ("mzps") still match.
        assertEquals(List.of(), found(search("mps", null, "Maps", "Notes")));
        assertEquals(List.of("Maps"), found(search("mzps", null, "Maps", "Notes")));
    }

    @Test
    public void aLongerQueryWithALargerBudgetSearchesEverythingAgain() {
        SearchResult cab = search("cab", null, "Cable", "Calendar");
        assertEquals(List.of("Cable"), found(cab));
        // "cabe" extends "cab", but its larger error budget means narrowing the previous result is
        // not enough, so Calendar, which was missing before, is found again.
        assertEquals(List.of("Cable", "Calendar"), found(search("cabe", cab, "Cable", "Calendar")));
    }

    @Test
    public void oneLetterListsTheEntriesWithAWordStartingWithIt() {
        assertEquals(List.of("Maps", "Google Mail"), found(search("M", null, "Notes", "Google Mail", "Maps")));
    }
}
