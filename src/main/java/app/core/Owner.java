package app.core;

/** The database's store of app rows (icons, sort modes). */
public abstract class Owner {
}
