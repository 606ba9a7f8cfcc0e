package app.core;

/**
 * The offers the purchase screen ranks for one purchase state (ItemProvider.getHeader): the
 * current plan, the plan above it, the plan a sheet's extra button shows, and the discount offer;
 * each may be missing.
 */
public final class RankingData {
    public final Position currentPosition;
    public final Position upperPosition;
    public final Position position;
    public final Position offer;

    public RankingData(Position currentPosition, Position upperPosition, Position position, Position offer) {
        this.currentPosition = currentPosition;
        this.upperPosition = upperPosition;
        this.position = position;
        this.offer = offer;
    }
}
