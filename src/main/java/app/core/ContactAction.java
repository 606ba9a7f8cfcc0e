package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * A dialog or sheet piece chosen by kind over what it captured.
 * <ul>
 * <li>Kind 3 (imageSource, topPaddingRes, bottomPaddingRes, onClick): binds the padded image view
 * (dialog_sheet_padded_image): the given paddings (dimension resources; null keeps the layout's), the
 * image that imageSource sets on it, and a click that hands the sheet and the view to onClick.</li>
 * <li>Kind 5 (mediaCache, videoSpec, videoTag, onPlay): binds the video view (dialog_sheet_video): a
 * click on it hands the dialog and the view to onPlay.</li>
 * <li>Kind 4 (chain, analytics, reporter, animation): the purchase sheet's contact-the-developer button;
 * kind 5 (supportContact, body): the support sheet's contact button, which drafts a message with the
 * body. Both open the system's share sheet with the draft (the support address is not in the build;
 * the user picks where it goes).</li>
 * <li>Without a kind (folderContents, app, presenter, folder): a folder tile of the app options sheet, which puts
 * the app into the folder.</li>
 * </ul>
 */
public final class ContactAction implements SuspendFunction, SuspendFunction3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;
    /** Whether the three-value form (captures and a continuation) made it. */
    private final boolean threeValues;

    public ContactAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
        this.threeValues = false;
    }

    /** The suspend lambda's form: two captured values and its continuation (null when first made). */
    public ContactAction(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.third = continuation;
        this.fourth = null;
        this.kind = kind;
        this.threeValues = true;
    }

    /** The app options sheet's folder tile: its click puts the app into the folder. */
    public ContactAction(Object folderContents, Object app, Object presenter, Object folder) {
        this(folderContents, app, presenter, folder, -1);
    }

    /** A view binder (kinds 3 and 5) or a sheet button (kind 4): (scope or sheet, view). */
    @Override
    public Object invoke(Object scope, Object viewArg) {
        View view = (View) viewArg;
        switch (kind) {
            case 3: {
                Context context = view.getContext();
                int top = second != null
                        ? context.getResources().getDimensionPixelSize((Integer) second) : view.getPaddingTop();
                int bottom = third != null
                        ? context.getResources().getDimensionPixelSize((Integer) third) : view.getPaddingBottom();
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
                ImageView image = view.findViewById(R.id.centered_image_view);
                if (first != null && image != null) {
                    ((kotlin.jvm.functions.Function1) first).invoke(image);
                }
                if (fourth != null) {
                    kotlin.jvm.functions.Function2 onClick = (kotlin.jvm.functions.Function2) fourth;
                    view.setOnClickListener(v -> onClick.invoke(scope, v));
                }
                return Unit.INSTANCE;
            }
            case 4:
                contact(view.getContext(), null);
                return Unit.INSTANCE;
            case 5:
                if (fourth != null) {
                    kotlin.jvm.functions.Function2 onPlay = (kotlin.jvm.functions.Function2) fourth;
                    view.setOnClickListener(v -> onPlay.invoke(scope, v));
                }
                return Unit.INSTANCE;
            default:
                // The options page's folder tile: the app goes into that folder.
                if (first instanceof FolderContents) {
                    org.koin.java.KoinJavaComponent.<FolderRepository>get(FolderRepository.class)
                            .add((FolderContents) first, (AppEntry) second);
                    ((LauncherScreen) scope).finish();
                }
                return Unit.INSTANCE;
        }
    }

    /** A dialog button (kind 5 of the three-value form): (dialog, view, continuation). */
    @Override
    public Object invoke(Object dialog, Object viewArg, Object continuation) {
        if (threeValues && kind == 5) {
            contact(((View) viewArg).getContext(), (String) second);
        }
        return Unit.INSTANCE;
    }

    private static void contact(Context context, String body) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        if (body != null) {
            send.putExtra(Intent.EXTRA_TEXT, body);
        }
        Intent chooser = Intent.createChooser(send, context.getText(R.string.purchase_failed_button_contact));
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
