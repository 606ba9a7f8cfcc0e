/*
 * Turns an input string into a launcher action when it is a recognised deep link, and returns null
 * otherwise. fetchProvider parses and normalises the URI, then tests it in a fixed order: a
 * secret-command link (a short link or an app link), an invite link, a sign-in app link, and
 * finally any other app link or short link. Each match goes through buildAction. buildAction hands
 * the builder this handler's launcher and sequence number, plus a dispatcher that holds the
 * handler and the URI.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import dralalio.launcher.R;

public final class DeepLinkHandler extends RequestFactory {

    public final Context context;
    public final CoroutineJob parser;
    public final NavigationScope session;
    public final ActionBuilder launcher;
    public final long sequenceNumber;

    public DeepLinkHandler(Context context, CoroutineJob parser, NavigationScope session, ActionBuilder launcher) {
        this.context = context;
        this.parser = parser;
        this.session = session;
        this.launcher = launcher;
        // The counter is shared, so each handler instance takes its own number at construction,
        // and every action it builds carries that number.
        this.sequenceNumber = IdGenerator.subIdCounter.getAndIncrement();
    }

    @Override
    public final boolean isKeyAllowed(String key) {
        // Only non-empty keys are accepted.
        return !StringUtils.isEmpty(key);
    }

    @Override
    public final ViewItem fetchProvider(String input) {
        Uri uri = Uri.parse(input).normalizeScheme();

        boolean isSecretCommand = false;
        if (EqualityUtils.equals(uri.getHost(), "links.example")) {
            // Short links carry the command marker as the first path segment
            String path = uri.getPath();
            String firstSegment = null;
            if (path != null) {
                // The leading slash is dropped first so that the first range is the real segment,
                // for example "/c/abc" becomes "c/abc" and yields "c".
                String relativePath = StringUtils.removePrefix(path, "/");
                DelimitedRangeIterator segments = (DelimitedRangeIterator) StringUtils.delimitedRanges(relativePath,
                        new String[]{"/"}).iterator();
                if (segments.hasNext()) {
                    IndexProgression segment = segments.next();
                    // The range end is inclusive, hence the +1 for subSequence.
                    firstSegment = relativePath.subSequence(segment.first, segment.last + 1).toString();
                }
            }
            isSecretCommand = EqualityUtils.equals(firstSegment, "c");
        }

        // This is a prefix match after "/app-link/", so "/app-link/secret-command-x" also counts
        // as a secret command.
        boolean isAppLinkSecretCommand = AppLinkUtils.isAppLink(uri) &&
                uri.getPath() != null &&
                StringMatcher.startsWith(
                        StringUtils.removePrefix(uri.getPath(), "/app-link/"),
                        "secret-command",
                        false
                );

        // This check comes before the generic app-link branch below; otherwise secret-command
        // links would get the plain open-in-app action.
        if (isSecretCommand || isAppLinkSecretCommand) {
            return DeepLinkHandler.buildAction(this,
                    context.getString(R.string.secret_command_dialog_button_run),
                    R.drawable.ic_secret_command_shortcut,
                    uri,
                    2
            );
        }

        if (EqualityUtils.equals(uri.getHost(), "invite.example")) {
            return DeepLinkHandler.buildAction(this,
                    context.getString(R.string.invite_gift_dialog_confirm),
                    R.drawable.ic_ip_act_ic_fluent_gift,
                    uri,
                    2
            );
        }

        // Unlike the secret-command test, sign-in needs the path after "/app-link/" to be exactly
        // "sign-in".
        boolean isSignIn = AppLinkUtils.isAppLink(uri) && EqualityUtils.equals(
                uri.getPath() == null ?
                        null :
                        StringUtils.removePrefix(uri.getPath(), "/app-link/"),
                "sign-in"
        );

        if (isSignIn) {
            return DeepLinkHandler.buildAction(this,
                    context.getString(R.string.verify_select_method_title),
                    R.drawable.ic_ip_cat_email,
                    uri,
                    2
            );
        }

        // Catch-all for the remaining app links and short links. Flags 6 include bit 4, so the 0
        // icon passed here is replaced by the link icon.
        if (AppLinkUtils.isAppLink(uri) || EqualityUtils.equals(uri.getHost(), "links.example")) {
            return DeepLinkHandler.buildAction(this,
                    context.getString(R.string.button_open_in_app, context.getString(R.string.niagara_launcher)),
                    0,
                    uri,
                    6
            );
        }

        // Links from any other host produce no action.
        return null;
    }

    public static ActionItem buildAction(DeepLinkHandler handler, String title, int iconRes, Uri uri, int searchTypeFlags) {
        // Bit 4 replaces the given icon with the default link icon
        int resolvedIconRes = (searchTypeFlags & 4) != 0 ? R.drawable.ic_ip_act_link_diagonal : iconRes;
        return ActionBuilder.build(
                handler.launcher,
                0,
                title,
                0,
                0,
                null,
                0,
                resolvedIconRes,
                null,
                true,
                ActionType.SEARCH,
                handler.sequenceNumber,
                new ActionDispatcher3(2, handler, uri),
                429
        );
    }
}
