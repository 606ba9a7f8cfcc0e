package app.core;

/** A type that the themes screen looks up in its container (ThemeFragmentFactory); no file shows a member or an implementation. */
public interface GridFragment {
}
