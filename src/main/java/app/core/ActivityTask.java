package app.core;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

/**
 * Text typed into the home activity's search field (TaskRunner 4): the text, the activity and its search screen, the
 * account provider that a "/" command is read with, and the view that the activity hides once it is done (EmojiTask 28).
 */
public final class ActivityTask {
    public final CharSequence source;
    public final HomeActivity activity;
    public final SearchScreen searchScreen;
    public final AccountProvider accountProvider;
    public final View view;

    public ActivityTask(CharSequence source, HomeActivity activity, SearchScreen searchScreen, AccountProvider accountProvider, View view) {
        this.source = source;
        this.activity = activity;
        this.searchScreen = searchScreen;
        this.accountProvider = accountProvider;
        this.view = view;
    }
}
