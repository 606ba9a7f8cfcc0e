package app.core;

/** A menu host with the listener that its entries' clicks go to (ClickActionLambda kind 19). */
public class MenuController extends MenuHost {
    public MenuListener listener;
}
