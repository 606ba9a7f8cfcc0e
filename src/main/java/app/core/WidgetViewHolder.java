/*
 * Hosts one widget item inside a FrameLayout and keeps at most one widget view as its child.
 * bindWidget picks that view from the item's flags, the host's cached views and the
 * AppWidgetManager's provider record. The result may be a missing-widget view, a built-in view, a
 * reused cached view, a placeholder, a new host view or an error view. It then swaps the chosen
 * view into the frame, taking it from a detached former parent if needed. The constructor wires
 * the item callbacks and registers the holder for layout changes, and a size change reposts
 * updateRunnable.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.DeadObjectException;
import android.os.TransactionTooLargeException;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetBackup;

public final class WidgetViewHolder extends BaseViewHolder implements KoinHolder, View.OnLayoutChangeListener, KoinComponent {
	/**
	 * Resolved from the root dependency scope when the holder is built; bindWidget casts it to
	 * WidgetHostManager, so the bound instance must be one.
	 */
	public final BubbleDataSource widgetHost = (BubbleDataSource) ((DependencyScope) CoroutineLauncher.koin().scopeRegistry.rootScope)
			.get(ClassLookup.of(BubbleDataSource.class), null, null);
	public final Context context;

	public final FrameLayout frame;
	public final TaskRunnable2 updateRunnable = new TaskRunnable2(4, this);

	public WidgetViewHolder(View itemView,
	                        TileViewHolder2 holder,
	                        WidgetBinder callbacks,
	                        TileTouchListener touchListener) {
		super(itemView);
		this.context = itemView.getContext();

		// The item view must be a FrameLayout, or construction fails with a ClassCastException.
		this.frame = (FrameLayout) itemView;
		callbacks.bindCallbacks(holder, itemView);
		callbacks.bindListeners(holder, itemView);
		if (touchListener != null) {
			itemView.setOnTouchListener(touchListener);
		}

		itemView.addOnLayoutChangeListener(this);
	}

	public ClockTileHost bindWidget(ClockTextParams widgetData) {
		// More than one child breaks the single-widget rule, so the error is reported and null is
		// returned without touching the frame.
		if (frame.getChildCount() > 1) {
			DebugChecks.reportError("Widget frame must not have more than one widget view child.");
			return null;
		}
		ClockTileHost existingWidget = frame.getChildCount() == 1 ? (ClockTileHost) frame.getChildAt(0) : null;
		WidgetHostManager manager = (WidgetHostManager) widgetHost;
		SparseArray providerInfos = manager.providerInfos;
		WidgetBackup backup = manager.widgetBackup;
		ComponentKey provider = widgetData.provider;
		int appWidgetId = widgetData.appWidgetId;
		LauncherWidgetHost host = manager.getAppWidgetHost();
		ClockTileHost newWidget;
		// With no host, or in safe mode, newWidget stays null, and the step at the end removes any
		// existing child.
		if (host != null) {
			SparseArray views = host.views;
			if (!manager.context.getPackageManager().isSafeMode()) {
				WidgetContextWrapper widgetContext = new WidgetContextWrapper(context);
				int flags = widgetData.flags;
				// The 0x100 bit wins over the low six bits. For example, flags 0x101 shows a
				// MissingWidgetView, not a built-in one.
				if ((flags & 0x100) == 256) {
					newWidget = new MissingWidgetView(context);
					WidgetHostManager.showWidgetView(newWidget, widgetData, this);
				} else if ((flags & 0x3f) != 0) {
					// Widgets drawn by the launcher itself
					newWidget = new BuiltInWidgetView(context);
					WidgetHostManager.showWidgetView(newWidget, widgetData, this);
				} else {
					HomeWidgetHostView cached = (HomeWidgetHostView) views.get(appWidgetId);
					// A cached TouchBlockerView counts as absent, so a placeholder is never
					// reused as the finished view.
					if (cached == null || cached instanceof TouchBlockerView) {
						cached = null;
					}
					ClockTextParams cachedInfo;
					// Reuse needs equal item info and the same revision. An equal item with
					// revision 4 against a cached revision 3 falls through and is rebuilt.
					if (cached != null && (cachedInfo = cached.getWidgetItemInfo()) != null
							&& cachedInfo.equals(widgetData) && cachedInfo.revision == widgetData.revision) {
						// The cached view already shows this item, only the container changes
						cached.setWidgetContainer(this);
						newWidget = cached;
					} else {
						AppWidgetManager appWidgetManager = manager.appWidgetManager;
						if (appWidgetManager == null) {
							newWidget = null;
						} else {
							AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
							ComponentName providerName = appWidgetInfo != null ? appWidgetInfo.provider : null;
							// A null provider record means the id is unknown; a different
							// component means the id now points elsewhere.
							if (appWidgetInfo == null || !EqualityUtils.areEqual(providerName, provider.componentName)) {
								// The id is unknown or bound to another provider
								if (appWidgetInfo != null) {
									if (!EqualityUtils.areEqual(appWidgetInfo.provider, provider.componentName)) {
										// Only an id bound to a different provider is released; an
										// unknown id goes straight to the restore below.
										backup.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
									}
								}
								// The restore runs asynchronously in the backup's scope, and a
								// missing-widget view is shown meanwhile.
								CoroutineLauncher.launch(backup.scope, null, 0,
										new WidgetRestoreCoroutine(backup, widgetData, null, 0), 3);
								newWidget = new MissingWidgetView(context);
								WidgetHostManager.showWidgetView(newWidget, widgetData, this);
							} else {
								// Provider info is built once per id; indexOfKey returns a
								// negative value when the key is absent.
								if (providerInfos.indexOfKey(appWidgetId) < 0) {
									providerInfos.put(appWidgetId,
											WidgetProviderInfos.create(appWidgetInfo, widgetContext, widgetData.getOptions()));
								}
								if (cached == null || !EqualityUtils.areEqual(cached.getWidgetItemInfo(), widgetData)) {
									HomeWidgetHostView view = (HomeWidgetHostView) views.get(appWidgetId);
									if (view == null || view instanceof TouchBlockerView) {
										view = null;
									}
									if (view == null) {
										// The placeholder is stored in views, but the lookup above
										// skips TouchBlockerView, so a real view is created once
										// the host listens.
										if (!host.listening) {
											// The host is not listening yet, show a placeholder until it is
											TouchBlockerView deferred = new TouchBlockerView(widgetContext);
											view = deferred;
											deferred.setWillNotDraw(false);
											deferred.setBackgroundResource(R.drawable.box_rounded_widget_deferred);
											deferred.setAppWidget(appWidgetId, appWidgetInfo);
											views.put(appWidgetId, view);
										} else {
											try {
												// Creating the view can fail across the process
												// boundary, so errors are sorted by their cause
												// below.
												view = (HomeWidgetHostView) host.createView(widgetContext, appWidgetId, appWidgetInfo);
											} catch (Exception ex) {
												// Any other cause is reported and leaves view null,
												// which removes the frame's current child further
												// down.
												if (!(ex.getCause() instanceof TransactionTooLargeException)
														&& !(ex.getCause() instanceof DeadObjectException)) {
													ErrorReporter.report(ex);
													view = null;
												} else {
													// For an oversized transaction or a dead remote
													// process, an existing stored view or a newly stored
													// one is bound to the id and switched to its error
													// display.
													HomeWidgetHostView fallback = (HomeWidgetHostView) views.get(appWidgetId);
													view = fallback;
													if (view == null) {
														fallback = new HomeWidgetHostView(widgetContext);
														view = fallback;
														views.put(appWidgetId, view);
													}
													fallback.setAppWidget(appWidgetId, appWidgetInfo);
													fallback.showErrorView();
												}
											}
										}
									}
									if (view != null) {
										WidgetHostManager.showWidgetView(view, widgetData, this);
									}
									newWidget = view;
								} else {
									WidgetHostManager.showWidgetView(cached, widgetData, this);
									newWidget = cached;
								}
							}
						}
					}
				}
			} else {
				newWidget = null;
			}
		} else {
			newWidget = null;
		}
		if (newWidget == null) {
			if (existingWidget != null) {
				frame.removeView(existingWidget.getView());
			}
		} else if (!EqualityUtils.areEqual(existingWidget, newWidget)) {
			if (existingWidget != null) {
				frame.removeView(existingWidget.getView());
			}
			var parent = newWidget.getView().getParent();
			var parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
			if (parentGroup != null) {
				// A view still attached under another holder is not moved; returning null leaves
				// this frame as it was after the old child's removal.
				if (parentGroup.isAttachedToWindow()) {
					AppLog.logger.warn("Attempted to steal widget from a previous WidgetViewHolder which is still attached");
					return null;
				}
				parentGroup.removeView(newWidget.getView());
			}
			// Detaching from the old parent first is required, since a view with a parent cannot
			// be added to another group.
			frame.addView(newWidget.getView());
		}
		return newWidget;
	}

	@Override
	public String toString() {
		return "Wvh(" + ("i=" + index) + ")";
	}

	@Override
	public void onLayoutChange(View v,
	                           int left,
	                           int top,
	                           int right,
	                           int bottom,
	                           int oldLeft,
	                           int oldTop,
	                           int oldRight,
	                           int oldBottom) {
		// Only a size change triggers an update. Moving from left 0 to 10 with the width kept at
		// 100 returns here.
		if ((right - left) == (oldRight - oldLeft) && (bottom - top) == (oldBottom - oldTop)) {
			return;
		}
		var iv = itemView;
		// Removing before posting collapses several size changes into a single pending run.
		iv.removeCallbacks(updateRunnable);
		iv.post(updateRunnable);
	}

	/**
	 * The bound item; toString prints it as i=.
	 */
	public ClockTextParams index;

	@Override
	public KoinScope getKoin() {
		return CoroutineLauncher.koin();
	}
}
