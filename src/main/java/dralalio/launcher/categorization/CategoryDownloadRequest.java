package dralalio.launcher.categorization;

/**
 * A type that DialogActionHandler names (as request). Its callers read none of its members yet, so
 * it declares none.
 */
public interface CategoryDownloadRequest {
}
