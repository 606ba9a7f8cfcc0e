package app.core;

/**
 * Resolves the tiles that an app entry shows (GroupedTileResolver, still left out, is one and adds
 * resolveTileGroups); SupportDialogBinder binds a definition to it.
 */
public interface TileResolver {
}
