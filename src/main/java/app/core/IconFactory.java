/*
 * Builds icon drawables for shortcuts and actions from a context, a database and a user cache.
 * createIcon(Uri, ...) tries the URI first. An android.resource URI goes through
 * resolveUriDrawable and is then wrapped as a common icon or a tinted drawable, while a content
 * URI loads a bitmap. When that yields nothing, it falls back to a tile of the title's first
 * letter, or else to a placeholder link icon. Colours come from getStoredColor, which reads a
 * per-user colour key from the database in a blocking query, with the resource foreground colour
 * as the default. The static createIcon and create helpers hand drawing to IconBadging.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class IconFactory {

    public static final IconFactoryCompanion Companion = new IconFactoryCompanion();
    public final Context context;
    public final Database database;
    /**
     * Typed as UserProfileService, but getStoredColor casts it to UserCache, so it must be one
     * whenever a colour key is given.
     */
    public final UserProfileService iconCache;

    public IconFactory(Context context, Database database, UserProfileService iconCache) {
        this.context = context;
        this.database = database;
        this.iconCache = iconCache;
    }

    /**
     * drawable drawn as an icon of size pixels, as its compiled callers call it (user and normalize
     * with Kotlin's default-argument mask); IconBadging.drawIcon draws it.
     */
    public static IconBitmap createIcon(int size, Drawable drawable, android.os.UserHandle user, boolean normalize, int defaults) {
        return IconBadging.drawIcon(size, drawable, user, normalize, defaults);
    }

    /**
     * createIcon in the form that a shortcut's icon is made in (LauncherTaskContinuation 7): the icon provider's
     * factory and the theme's icon shape, then size; the drawable is drawn as an icon of size pixels.
     */
    public static IconBitmap createIcon(Object factory, Drawable drawable, Object shape, int size, int defaults) {
        return createIcon(size, drawable, null, false, defaults);
    }

    /**
     * createIcon in the form that BackupAndPreviewLambda calls (a widget preview's provider icon): the display
     * density in place of the user; the icon is drawn at size pixels, so the density changes nothing.
     */
    public static IconBitmap create(int size, Drawable drawable, float density, boolean normalize, int defaults) {
        return createIcon(size, drawable, null, normalize, defaults);
    }

    /**
     * The icon of one tab of a tab row (TabSwitchClickListener): a round mark of size pixels, filled in the
     * selected colour when index is the selection's index and in the unselected colour otherwise.
     */
    public static Drawable buildIcon(int size, RetryCounter selection, int index) {
        android.graphics.drawable.GradientDrawable mark = new android.graphics.drawable.GradientDrawable();
        mark.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        mark.setSize(size, size);
        mark.setColor(selection.index == index ? 0xFF1E88E5 : 0xFF9E9E9E);
        return mark;
    }

    /**
     * Resolves a resource URI to a drawable. The authority picks whose package context is used,
     * and the path is either one numeric resource id or a type and name pair. For example,
     * segments drawable and icon look up the name icon of type drawable. It returns null on a
     * missing authority, a segment count other than 1 or 2, or an unknown name, and throws
     * IllegalArgumentException on a non-numeric single segment.
     */
    public static Drawable resolveUriDrawable(Context context, Uri uri) {
        String authority = uri.getAuthority();
        if (authority == null) return null;
        // A foreign authority needs that package's context so that its resources resolve there.
        if (!authority.equals(context.getPackageName())) {
            try {
                context = context.createPackageContext(authority, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // If creating the package context fails, the original context is kept only when
                // textEquals treats the authority and the own package name as equal; otherwise
                // IllegalArgumentException is thrown.
                if (!TextHelpers.textEquals(authority, context.getPackageName(), false)) {
                    throw new IllegalArgumentException("Failed to obtain context or unrecognized Uri format for: " + uri, e);
                }
            }
        }
        int id;
        int segmentCount = uri.getPathSegments().size();
        if (segmentCount == 1) {
            List<String> segments = uri.getPathSegments();
            try {
                id = Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Unrecognized Uri format: " + uri, e);
            }
        } else if (segmentCount != 2) {
            ErrorReports.report("Unrecognized Uri format: ", uri);
            return null;
        } else {
            List<String> segments = uri.getPathSegments();
            String authority2 = uri.getAuthority();
            String resourceType = segments.get(0);
            String resourceName = segments.get(1);
            id = context.getResources().getIdentifier(resourceName, resourceType, authority2);
            // Id 0 means not found, so the same type and name are retried among the system android
            // resources before reporting and returning null.
            if (id == 0 && (id = Resources.getSystem().getIdentifier(resourceName, resourceType, "android")) == 0) {
                ErrorReports.report("Failed to find resource id for: ", uri);
                return null;
            }
        }

        // Loads through the package context chosen above, which may be a foreign package's
        // context.
        return CalendarUtils.loadDrawable(context, id);
    }

    public final ScaledIconDrawable wrapCommonIcon(Drawable drawable, String color) {
        // mutate() gives this drawable its own state, so later changes to it do not reach other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();
        Integer storedColor = this.getStoredColor(color);
        Context context = this.context;
        int foreground = storedColor != null ? storedColor : context.getColor(R.color.sesame_shortcut_foreground_color);
        int background = context.getColor(R.color.sesame_shortcut_background_color);
        // The chosen foreground is passed through ensureContrast against the fixed background
        // before the pair is built.
        int foreground2 = ColorContrast.ensureContrast(foreground, background, 1, true, 2.0);
        return new ScaledIconDrawable(drawable, new FgBgColors(foreground2, background), 0.0f, null, 12);
    }

    public final ScaledIconDrawable getActionIcon(String name, String color) {
        int res;
        // The switch is on hashCode and each case confirms with equals, so only the exact names
        // sms, call and email match. A hash match with a different string breaks out like any
        // unknown name.
        switch (name.hashCode()) {
            case 114009:
                if (name.equals("sms")) {
                    res = R.drawable.ic_ip_cat_text_messaging;
                    return wrapCommonIcon(context.getDrawable(res), color);
                }
                break;

            case 3045982:
                if (name.equals("call")) {
                    res = R.drawable.ic_unthemed_calling;
                    return wrapCommonIcon(context.getDrawable(res), color);
                }
                break;

            case 96619420:
                if (name.equals("email")) {
                    res = R.drawable.ic_unthemed_email;
                    return wrapCommonIcon(context.getDrawable(res), color);
                }
                break;
        }

        // Unknown names go to reportUnknown, and null is returned if that call comes back.
        JvmHaltError.reportUnknown(name);
        return null;
    }

    /**
     * A null key gives null without touching the database. Otherwise a DaoQuery for the key and
     * this user's serial number runs through performBlocking, so the caller waits until the query
     * ends.
     */
    public final Integer getStoredColor(String color) {
        Integer themeColor = null;
        if (color != null) {
            ColorDao colorDao = database.colorDao();
            long serial = ((UserCache) iconCache).mySerialNumber;
            themeColor = (Integer) DbUtil.performBlocking(colorDao.database, true, false, new DaoQuery(color, serial, 2));
            // A stored 0 counts the same as no row, so callers fall back to the default foreground
            // colour.
            if (themeColor != null && themeColor == 0) themeColor = null;

        }
        return themeColor;
    }

    /**
     * Returns the first of: the drawable the URI yields, a letter tile from the title, or the
     * placeholder link icon. Each fallback builds a new object, so the result is never null.
     */
    public final Drawable createIcon(Uri uri, CharSequence title, String color) {
        boolean isCommonIcon;
        Context context = this.context;
        Drawable drawable;
        context.getColor(R.color.sesame_shortcut_background_color);

        if (uri != null) {
            try {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    switch (scheme.hashCode()) {
                        case -368816979:
                            if (scheme.equals("android.resource")) {
                                drawable = resolveUriDrawable(context, uri);
                                if (drawable != null) {
                                    // The commonIcon query flag, which defaults to false, chooses
                                    // recolouring with the stored colour over a TintedDrawable
                                    // with a fixed factor.
                                    isCommonIcon = uri.getBooleanQueryParameter("commonIcon", false);
                                    if (isCommonIcon) {
                                        drawable = wrapCommonIcon(drawable, color);
                                    } else {
                                        drawable = new TintedDrawable(drawable, 0.9166667f);
                                    }
                                }
                                break;
                            }
                        // Any other scheme lands here and gives no drawable. So does
                        // android.resource whenever its equals check fails, since that case falls
                        // through.
                        default:
                            drawable = null;
                            break;
                        case 951530617:
                            drawable = null;
                            if (scheme.equals("content")) {
                                // A content URI is read as a full bitmap through MediaStore, and a
                                // null bitmap leaves no drawable.
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                                if (bitmap != null) {
                                    drawable = new InsetBitmapDrawable(bitmap);
                                }
                            }
                            break;
                    }
                } else {
                    drawable = null;
                }
            } catch (Exception ex) {
                drawable = null;
            } catch (OutOfMemoryError e) {
                drawable = null;
            }
        } else {
            drawable = null;
        }

        if (drawable != null) {
            return drawable;
        } else {
            // A null first letter means the title yields no letter, which selects the placeholder
            // icon.
            Character title2 = TextHelpers.firstLetter(title);
            if (title2 != null) {
                Integer storedColor = this.getStoredColor(color);
                int foreground = storedColor != null ? storedColor : context.getColor(R.color.sesame_shortcut_foreground_color);
                // The stored or default colour becomes the tile background, and TextColorPicker
                // derives the letter colour from it.
                TextColorPicker colorSource = new TextColorPicker(foreground);
                return new TextLayout(String.valueOf(title2.charValue()), new FgBgColors(colorSource.pick(), foreground), null, 60);
            } else {
                // The placeholder always uses the default resource colours and ignores the colour
                // key.
                Drawable placeholder = context.getDrawable(R.drawable.ic_unthemed_link_diagonal);
                int foreground = context.getColor(R.color.sesame_shortcut_foreground_color);
                int background = context.getColor(R.color.sesame_shortcut_background_color);
                return new ScaledIconDrawable(placeholder, new FgBgColors(foreground, background), 0.0f, null, 12);
            }
        }
    }

    /** The factory for icons of the given shape: the shape is applied where each icon is drawn, so this factory. */
    public final IconFactory withShape(IconShape shape) {
        return this;
    }
}
