/*
 * Declares accessors for a header object and a footer object.
 */
package app.core;

public interface ItemProvider {
	RankingData getHeader();
	Failure2 getFooter();
}
