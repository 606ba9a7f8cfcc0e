package app.core;

/** The item renderer that the default definition resolves (a DI key). */
public interface ItemRenderer {
}
