package app.core;

/** The home activity's tile grid: the search screen focuses a row of it when search text is entered. */
public class TileGridController extends AonuOsWyk7h8ki {
}
