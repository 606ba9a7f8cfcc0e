package app.core;

/** A service handed out by the container under this type (UserCache implements it). */
public interface FontQuery {
}
