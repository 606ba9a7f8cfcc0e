/*
 * Bound function reference whose run() applies one of several unrelated actions to its receiver,
 * selected by the kind fixed at construction. Each branch casts receiver to the type it needs, so
 * kind and receiver must match. Side-effect branches return Unit.INSTANCE and the rest return a
 * computed value or null. Any Throwable leaves run() unwrapped through sneakyThrow.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.view.contentcapture.ContentCaptureSession;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Closeable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Dispatchers;

public final class TaskDispatcher extends AdaptedFunctionReference implements ResultSupplier {
	/**
	 * Branch selector: 0 to 9 have their own cases, and any other value closes a database.
	 */
	public final int kind;

	public TaskDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
		super(arity, receiver, owner, name, signature, flags, extraFlags);
		this.kind = kind;
	}

	@Override
	public final Object run() {
		try {
			switch (this.kind) {
				case 0: {
					View it = (View) receiver;
					// Capture importance is set only from API 30, but a session is looked up from
					// API 29, so on 29 the view is wrapped without changing its importance.
					int window = Build.VERSION.SDK_INT;
					if (window >= 30) {
						androidx.compose.ui.platform.coreshims.ViewCompatShims.setImportantForContentCapture(it, androidx.compose.ui.platform.coreshims.ViewCompatShims.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
					}
					if (window < 29) {
						return null;
					}
					ContentCaptureSession captureSession = ContentCaptureCompat.getSession(it);
					return captureSession != null ? new ContentCaptureViewWrapper(captureSession, it) : null;
				}
				case 1:
					((androidx.lifecycle.Lifecycle) receiver).getClass();
					// The getClass() above only forces a NullPointerException on a null lifecycle;
					// the result is always the main dispatcher.
					return Dispatchers.INSTANCE.getMain();
				case 2: {
					OptionsResult optionsResult = (OptionsResult) receiver;
					Preconditions.attach(optionsResult.tag, null);
					Buffer buffer = optionsResult.host.queue;
					// Appends a divider whose id comes from the shared atomic counter, then drops
					// the entry.
					buffer.add(new TileItem(UserActionType.EXPANDED_DIVIDER, IdGenerator.idCounter.getAndIncrement(), 3));
					buffer.remove(optionsResult.entry);
					// The holder's item is read before flush and removed afterwards only if
					// indexOf finds it, so a missing item leaves the buffer as it is.
					TileItem value = optionsResult.holder.value.getValue();
					buffer.flush();
					int indexOf = buffer.indexOf(value, buffer.elements, 0, buffer.size, 2);
					if (indexOf != -1) {
						buffer.removeAt(indexOf);
					}
					return Unit.INSTANCE;
				}
				case 3: {
					VisitState visitState = (VisitState) receiver;
					ParticleSystem postCallback = visitState.preCallback;
					ParticleSystem particleSystem = visitState.postCallback;
					OutgoingConnection response = visitState.source;
					Query query = response.getQuery();
					// With no query, every leaf in particleSystem is accepted.
					if (query == null) {
						// Scan the occupied slots of the set's control words.
						Object[] elements = particleSystem.elements;
						long[] controls = particleSystem.controls;
						// Each control word covers eight slots; with fewer than two words
						// lastGroup is negative and nothing is scanned.
						int lastGroup = controls.length - 2;
						if (lastGroup >= 0) {
							int group = 0;
							while (true) {
								long word = controls[group];
								// When the masked value equals the mask, every byte has its high
								// bit set, so the group has no occupied slot and is skipped.
								if (((((~word) << 7) & word) & (-9187201950435737472L)) != (-9187201950435737472L)) {
									// slots is 8 before lastGroup and 7 at it: with group 0 and
									// lastGroup 2, ~(-2)=1 and 1>>>31=0 gives 8; at
									// group==lastGroup, ~0=-1 and -1>>>31=1 gives 7.
									int slots = 8 - ((~(group - lastGroup)) >>> 31);
									for (int slot = 0; slot < slots; slot++) {
										// A low byte under 128, with its high bit clear, marks
										// element group*8+slot as occupied.
										if ((word & 255) < 128) {
											((Leaf) elements[(group << 3) + slot]).accept();
										}
										word >>= 8;
									}
									if (slots != 8) {
										break;
									}
								}
								if (group == lastGroup) {
									break;
								}
								group++;
							}
						}
					} else if (query.isAttached) {
						if (postCallback.remove(query)) {
							query.refresh();
						}
						query.getState();
						// The ancestor walk needs an attached node, so a detached one is reported
						// as an illegal state.
						if (!query.node.isAttached) {
							Checks.throwIllegalState("visitAncestors called on an unattached node");
						}
						AnimationEvaluator node = query.node;
						ImageHolder container = BundleFactory.requireHolder(query);
						int focusCount = 0;
						// Walks up the parent containers, starting at the query's own node in the
						// first and at the chain head in each parent, following child links.
						while (container != null) {
							// 5120 is 4096 plus 1024; only containers whose head aggregate has
							// either bit are scanned.
							if ((container.nodes.head.aggregateKindSet & 5120) != 0) {
								for (; node != null; node = node.child) {
									int nodeFlags = node.kindSet;
									// Nodes with bit 1024 are counted; a matching Leaf is accepted
									// only if removing it from particleSystem succeeds, so the
									// final scan cannot accept it twice.
									if ((nodeFlags & 5120) != 0) {
										if ((nodeFlags & 1024) != 0) {
											focusCount++;
										}
										if (node instanceof Leaf && particleSystem.remove(node)) {
											((Leaf) node).accept();
										}
									}
								}
							}
							container = container.getParent();
							if (container != null) {
								NodeChain layout = container.nodes;
								if (layout != null) {
									node = layout.head;
									continue;
								}
							}
							node = null;
						}
						// Leaves not met on the ancestor walk are accepted here by the same slot
						// scan.
						Object[] elements = particleSystem.elements;
						long[] controls = particleSystem.controls;
						int lastGroup = controls.length - 2;
						if (lastGroup >= 0) {
							int group = 0;
							while (true) {
								long word = controls[group];
								if (((((~word) << 7) & word) & (-9187201950435737472L)) != (-9187201950435737472L)) {
									int slots = 8 - ((~(group - lastGroup)) >>> 31);
									for (int slot = 0; slot < slots; slot++) {
										if ((word & 255) < 128) {
											((Leaf) elements[(group << 3) + slot]).accept();
										}
										word >>= 8;
									}
									if (slots != 8) {
										break;
									}
								}
								if (group == lastGroup) {
									break;
								}
								group++;
							}
						}
					}
					if (response.getQuery() == null || (((Query) response.state).getState() == QueryState.Inactive)) {
						response.reset();
					}
					// Both sets are cleared on every path, including a detached query where
					// nothing was accepted, and visiting is reset for the next visit.
					postCallback.clear();
					particleSystem.clear();
					visitState.visiting = false;
					return Unit.INSTANCE;
				}
				case 4:
					return ((ScopeHolder) receiver).scope.launch(7);
				case 5:
					((HighlightFavoritesDialog) receiver).close();
					return Unit.INSTANCE;
				case 6: {
					HomeListHolder viewHolder = (HomeListHolder) receiver;
					RecyclerView recyclerView = viewHolder.recyclerView;
					SearchScreen homeScreen = viewHolder.screen;
					BaseDestination eventListener = homeScreen.currentScreen;
					// Bounds exist only on the HOME screen with a layout manager; otherwise the
					// result is null.
					if ((eventListener == null ? null : eventListener).type == ScreenType.HOME) {
						RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
						if (layoutManager != null) {
							Integer num = null;
							Integer num2 = null;
							int index = 0;
							// Records the first and last positions whose view type is 9 or 10;
							// both stay null if none match.
							Iterator iterator = homeScreen.adapter.items.iterator();
							while (iterator.hasNext()) {
								int nextIndex = index + 1;
								ViewItem item = (ViewItem) iterator.next();
								if (item instanceof BaseItem) {
									BaseItem v = (BaseItem) item;
									if (v.getViewType() == 10 || v.getViewType() == 9) {
										if (num == null) {
											num = index;
										}
										num2 = index;
									}
								}
								index = nextIndex;
							}
							// A position that is not laid out gives no view, leaving top or bottom
							// null.
							View findViewByPosition = num != null ? layoutManager.findViewByPosition(num.intValue()) : null;
							View findViewByPosition2 = num2 != null ? layoutManager.findViewByPosition(num2.intValue()) : null;
							ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
							int marginStart = layoutParams instanceof ViewGroup.MarginLayoutParams
									? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0;
							int start = recyclerView.getPaddingStart() + marginStart;
							// Example: width 1080, padding 16 on each side and no margin give
							// start 16 and end 1080-16-16+16=1064.
							int end = recyclerView.getWidth() - recyclerView.getPaddingStart() - recyclerView.getPaddingEnd() + start;
							Integer top = null;
							if (findViewByPosition != null) {
								ViewGroup.LayoutParams topParams = recyclerView.getLayoutParams();
								int topMargin = topParams instanceof ViewGroup.MarginLayoutParams
										? ((ViewGroup.MarginLayoutParams) topParams).topMargin : 0;
								// Both top and bottom add the RecyclerView's own top margin to the
								// child's decorated edge.
								top = LayoutManager.decoratedTop(findViewByPosition) + topMargin;
							}
							Integer bottom = null;
							if (findViewByPosition2 != null) {
								ViewGroup.LayoutParams bottomParams = recyclerView.getLayoutParams();
								int topMargin = bottomParams instanceof ViewGroup.MarginLayoutParams
										? ((ViewGroup.MarginLayoutParams) bottomParams).topMargin : 0;
								bottom = LayoutManager.decoratedBottom(findViewByPosition2) + topMargin;
							}
							return new Bounds(Math.min(start, end), top, Math.max(start, end), bottom);
						} else {
							return null;
						}
					} else {
						return null;
					}
				}
				case 7: {
					AppEntry appEntry = (AppEntry) receiver;
					appEntry.getClass();
					// Only with the usage-stats flag on and for the primary user.
					if (!FeatureFlags.usageStats || !appEntry.isPrimaryUser) {
						return null;
					}
					Intent addFlags = new Intent("android.settings.action.APP_USAGE_SETTINGS").putExtra("android.intent.extra.PACKAGE_NAME", appEntry.info.packageName).addFlags(268435456);
					List<ResolveInfo> queryIntentActivities = PackageManagerCompat.queryIntentActivities(appEntry.context.getPackageManager(), addFlags, 6);
					if (!queryIntentActivities.isEmpty()) {
						Iterator<ResolveInfo> it2 = queryIntentActivities.iterator();
						while (it2.hasNext()) {
							ActivityInfo activityInfo = it2.next().activityInfo;
							ApplicationInfo applicationInfo = activityInfo != null ? activityInfo.applicationInfo : null;
							// Bit 1 is ApplicationInfo.FLAG_SYSTEM, so the intent is returned only
							// if a system app resolves it; missing activity info counts as flags
							// 0.
							if (((applicationInfo != null ? applicationInfo.flags : 0) & 1) == 1) {
								return addFlags;
							}
						}
					}
					return null;
				}
				case 8:
					((PendingResume) receiver).resume();
					return Unit.INSTANCE;
				case 9:
					((PendingResume) receiver).resume();
					return Unit.INSTANCE;
				default: {
					// Room's own close of the database (its scope cancelled, the invalidation tracker
					// stopped and unbound from the multi-instance service, the connections closed),
					// which this branch held inlined over Room's private state.
					BaseDatabase safeRoomDatabase = (BaseDatabase) receiver;
					safeRoomDatabase.close();
					return Unit.INSTANCE;
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows checked exceptions from close() without declaring them.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased, so the throwable is rethrown as is; the RuntimeException
		// return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
