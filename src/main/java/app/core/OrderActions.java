/*
 * Menu actions for a BaseSectionController, chosen by actionId and run through invoke, which
 * ignores its four arguments. Action 0 sorts the host's selected items and keeps the previous
 * order in selectedItemInfoListBackup. Action 1 restores that backup and clears it, so it only
 * works after a sort. Actions 2, 3 and 4 (when hidden items are shown) start LoadItemsCoroutine in
 * the host scope with different mode values, and any other id starts SectionCoroutine.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.R;

import java.util.ArrayList;

public final class OrderActions implements QuadFunction {
  public final int actionId;
  public final BaseSectionController host;

  public OrderActions(BaseSectionController host, int actionId) {
    this.actionId = actionId;
    this.host = host;

  }


  @Override
  public final Object invoke(Object receiver, Object ignored, Object arg1, Object listener) {
    int actionId = this.actionId;
    switch (actionId) {
      case 0: {
        Unit unit = Unit.INSTANCE;
        BaseSectionController sectionController = this.host;
        ArrayList<BaseItem> items = sectionController.selectedItemInfoList;
        // The copy is taken before sorting, so it holds the old order for both the comparison
        // below and a later revert.
        sectionController.selectedItemInfoListBackup = new ArrayList(items);
        AppEntry.Companion.getClass();
        SortUtils.sortWith(items, AppEntry.COMPARATOR);
        // ArrayList.equals compares elements in order, so true means sorting moved nothing.
        boolean sameContent = items.equals(sectionController.selectedItemInfoListBackup);
        if (!sameContent) {
          sectionController.onOrderChanged();
        } else {
          Context context = sectionController.context;

          // Duration 0 is Toast.LENGTH_SHORT; the backup stays set even in this branch.
          Toast.makeText(context, R.string.apps_already_sorted, 0).show();
        }
        return unit;
      }
      case 1: {
        ArrayList<BaseItem> sortSnapshot = this.host.selectedItemInfoListBackup;

        Unit result;
        ArrayList<BaseItem> items = this.host.selectedItemInfoList;
        if (sortSnapshot != null) {
            // Refilling the same list keeps the host's reference to it valid.
            items.clear();
            items.addAll(sortSnapshot);

            // Clearing the backup makes a second revert take the error branch and return null.
            this.host.selectedItemInfoListBackup = null;
            this.host.onOrderChanged();

            result = Unit.INSTANCE;
        } else {
          ErrorReporter.reportIllegalState(
              "selectedItemInfoListBackup is null even though revertOrderHsi is visible");

          result = null;
        }
        return result;
      }
      case 2: {
        CoroutineJob res = this.host.scope;

        CoroutineLauncher.launch(
            res == null ? null : res,
            null,
            0,
            new LoadItemsCoroutine(this.host, null, 0),
            3
        );

        return Unit.INSTANCE;
      }
      case 3: {
        CoroutineJob res = this.host.scope;

        CoroutineLauncher.launch(
            res == null ? null : res,
            null,
            0,
            new LoadItemsCoroutine(this.host, null, 2),
            3
        );

        return Unit.INSTANCE;
      }
      case 4: {
        int reqType = this.host.requestType;

        Unit result2;
        // requestType 1 fails the requirement: it is reported and null is returned without any
        // action.
        if (reqType != 1) {
          Object settings = this.host.settings;

          boolean showHidden = ((LauncherSettingsHolder) settings)
              .getState()
              .showHidden;

          if (showHidden) {
            CoroutineJob res = this.host.scope;

            CoroutineLauncher.launch(
                res == null ? null : res,
                null,
                0,
                new LoadItemsCoroutine(this.host, null, 1),
                3
            );
          } else {
            LauncherContext context = this.host.launcherContext;

            // With hidden items not shown, requestType 2 confirms directly; any other value except
            // 1 opens a dialog screen through the navigator, which must be a ScreenTracker.
            if (reqType == 2) {
              context.confirm();
            } else {
              ScreenTracker navigator = (ScreenTracker) context.navigator;

              DialogAction action = new DialogAction(
                  3,
                  context,
                  new TaskDispatcher2(22, this.host)
              );

              navigator.openScreen(action);
            }
          }

          result2 = Unit.INSTANCE;
        } else {
          ErrorReporter.reportIllegalArgument("Failed requirement.");

          result2 = null;
        }
        return result2;
      }
      default: {
        CoroutineJob res = this.host.scope;

        CoroutineLauncher.launch(
            res == null ? null : res,
            null,
            0,
            new SectionCoroutine(this.host, null, 21),
            3
        );

        return Unit.INSTANCE;
      }
    }
  }
}
