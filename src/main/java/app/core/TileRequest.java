package app.core;

/** A request for one tile, whose marker says which position it stands for (TaskDispatcher3). */
public class TileRequest {
    public Marker marker;

    public TileRequest(Marker marker) {
        this.marker = marker;
    }
}
