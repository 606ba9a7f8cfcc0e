package app.core;

/** An icon pack that the app generates itself (an Anycons pack, id "~nld.<style>"), listed first in the app-icons sheet. */
public abstract class BuiltinIconPack extends IconPackOption {
}
