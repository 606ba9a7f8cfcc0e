/*
 * Advances a regex match cursor to its next match, returning a new MatchCursor on a fresh matcher
 * or null when no match remains; NEXT is the shared instance referencing MatchCursor.next with one
 * argument.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MatchNextFunction extends FunctionReferenceImpl implements ActionFunction {
    public static final MatchNextFunction NEXT = new MatchNextFunction(1, MatchCursor.class, "next",
            "next()Lkotlin/text/MatchResult;", 0);

    public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        MatchCursor matchCursor = (MatchCursor) o;
        CharSequence input = matchCursor.input;
        Matcher matcher = matchCursor.matcher;
        int nextIndex = matcher.end();

        // An empty match advances by one so the search does not repeat it.
        if (matcher.end() == matcher.start())
            nextIndex += 1;
        // A start past the end means no further match: for input of length 5, an empty match at 5
        // moves the start to 6 and returns null.
        if (nextIndex > input.length())
            return null;

        Pattern pattern = matcher.pattern();
        Matcher newMatcher = pattern.matcher(input);

        // find(int) resets the new matcher and searches from nextIndex, leaving the old cursor's
        // matcher untouched.
        if (newMatcher.find(nextIndex)) {
            return new MatchCursor(newMatcher, input);
        } else {
            return null;
        }
    }
}
