/*
 * Keeps a launcher's stored app icons in step with a package's launcher activities after a package
 * event, and also runs a per-component decay animation over float tracks. The two constructors
 * fill the same Object-typed fields with different types, so updateActivities works only on an
 * instance built by the first constructor, and the track and value getters work only on one built
 * by the second. The animation constructor computes the target value, total span and end velocity
 * up front, and the getters then sample values and velocities at a given time from that state. The
 * update pass pairs stored icons with current activities by class name, optionally through alias
 * targets, and then updates, deletes or inserts icons.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.UserHandle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ActivityListModel implements ItemSource {
	
	/**
	 * Each field's real type depends on which constructor ran; the casts in the methods that read
	 * them show which one they expect.
	 */
	public final Object owner;
	/**
	 * Holds the ManagerHost in the first constructor and the end velocity track in the second.
	 */
	public final Object curveTrack;
	public final Object itemList;
	public final long totalSpan;
	public final Object cacheHolder;
	public final Object sourceKey;
	/**
	 * Holds the LinkedHashMap of activity slots in the first constructor and the initial value
	 * track in the second.
	 */
	public final Object aliasMap;
	/**
	 * Holds the alias-to-target class name map in the first constructor and the initial velocity
	 * track in the second.
	 */
	public final Object pendingMap;

	/**
	 * Only stores collaborators for updateActivities; no animation state is computed here.
	 */
	public ActivityListModel(ManagerHost host, CategoryResolver holder, CompatAdapter curve, long span, IconPackState sink) {
		this.curveTrack = host;
		this.cacheHolder = holder;
		owner = curve;
		totalSpan = span;
		sourceKey = sink;
		// updateActivities reads this through getValue and casts the result to AppItemLoader
		// before building icons.
		itemList = LazyValues.create(3, new TaskRunner(6, host));
		aliasMap = new LinkedHashMap();
		pendingMap = new LinkedHashMap();
	}

	public ActivityListModel(AdapterLookup context, BufferHolder2 source, Object key, FloatTrack track) {
		Config cache = new Config((CompatAdapter) context.adapter);
		cacheHolder = cache;
		owner = source;
		sourceKey = key;
		
		FloatTrack original = (FloatTrack) ((ActionFunction) source.toTrack).invoke(key);
		aliasMap = original;
		pendingMap = ActivityScopesKt.copyOf(track);

		ActionFunction handler = ((ActionFunction) source.fromTrack);

		// Config's scratch track is created on first use, shaped like the initial value track.
		if (((Config) cacheHolder).targetTrack == null) {
			((Config) cacheHolder).targetTrack = ((FloatTrack) aliasMap).newInstance();
		}
		
		FloatTrack h4 = ((Config) cacheHolder).targetTrack;
		int n = h4.size();
		// For each component, target = start + signum(velocity) * friction * physicalCoefficient *
		// exp(r/(r-1) * deceleration(velocity)); for example start 10, velocity -200 and a product
		// of 5 from the exp term gives 5, and a zero velocity leaves the component at its start.
		for (int i = 0; i < n; i++) {
			FloatTrack current = ((Config) cacheHolder).targetTrack;

			CompatAdapter curveObj = ((Config) cacheHolder).decaySpec;
			float originalTime = ((FloatTrack) aliasMap).get(i);

			float currentVal = track.get(i);
			Kernel k = (Kernel) curveObj.delegate;
			
			double expTime = k.decelerationOf(currentVal);
			double ratio = DecayConstants.decayRatio; 
			float peak = k.friction * k.physicalCoefficient;
			
			float scaledTime = (float) (peak * Math.exp(ratio / (ratio - 1.0) * expTime));
			
			float result = originalTime + Math.signum(currentVal) * scaledTime;
			current.set(i, result);
		}

		// The target track converted back through fromTrack; getValueAt returns this once the
		// animation is finished.
		itemList = handler.invoke(((Config) cacheHolder).targetTrack);

		// Calculate Total Span
		Config h5 = (Config) cacheHolder;
		FloatTrack aliasTrack = (FloatTrack) aliasMap;
		
		if (h5.velocityTrack == null) {
			h5.velocityTrack = aliasTrack.newInstance();
		}
		
		FloatTrack h6 = h5.velocityTrack;
		int count = h6.size();
		
		long maxSpan = 0;
		// Each component lasts 1000 * exp(deceleration/(r-1)) ms, truncated to whole ms before
		// scaling to nanoseconds, so 123.9 ms becomes 123000000 ns. The span is the maximum over
		// components, and 0 for an empty track.
		for (int i = 0; i < count; i++) {
			CompatAdapter curveObj = h5.decaySpec;
			float pendingVal = track.get(i);
			
			double innerTerm = ((Kernel) curveObj.delegate).decelerationOf(pendingVal);
			double val = DecayConstants.decayRatio; 
			
			double curveTime = 1000 * Math.exp(innerTerm / (val - 1.0));
			maxSpan = Math.max(maxSpan, (long) curveTime * 1000000);
		}
		
		totalSpan = maxSpan;

		// End velocity is sampled from Config at the total span, using the initial value and
		// velocity.
		FloatTrack originalPending = ((Config) cacheHolder).velocityAt(
			totalSpan, 
			(FloatTrack) aliasMap, 
			track
		);
		
		curveTrack = ActivityScopesKt.copyOf(originalPending);
		
		// Clamp every component of the end track
		int l = ((FloatTrack) curveTrack).size();
		for (int i = 0; i < l; i++) {
			FloatTrack zzz = ((FloatTrack) curveTrack);
			float currentVal = zzz.get(i);

			float sustain = 0.0f;
			float power = 0.0f;

			float newVal = MathUtils.coerceIn(currentVal, -sustain, power);
			zzz.set(i, newVal);
		}
	}

	/**
	 * Rebuilds the slot map from scratch, keying both current launcher activities and stored icons
	 * by class name or, when an alias was found, by its target, then acts on each slot.
	 */
	public void updateActivities(PackageEvent event) {
		LazyValue provider = (LazyValue) itemList;
		String packageName = event.packageName;
		Object pm = packageName;
		ManagerHost host = (ManagerHost) curveTrack;
		
		PackageManager packageManager = host.packageManager;
		// May be null; then the needsUpdate check is skipped and every paired icon is rebuilt.
		PackageInfo packageInfo = Analytics.getPackageInfoOrNull(packageManager, packageName);
		
		long serial = event.userSerial;
		UserHandle userHandle = ((UserCache) host.userCache).getUserHandleForSerial(serial);
		
		ComponentUserKey userKey = new ComponentUserKey(packageName, userHandle);
		LinkedHashMap currentIcons = (LinkedHashMap) aliasMap;
		// Both maps are instance fields reused across calls, so they are cleared before each
		// event.
		currentIcons.clear();
		LinkedHashMap aliases = (LinkedHashMap) pendingMap;
		aliases.clear();
		
		List oldIcons = ((CategoryResolver) cacheHolder).loadIcons(packageName, serial);
		Collection newInfos = ((LauncherAppsWrapper) host.launcherApps).getActivityList(packageName, userHandle);

		// HEURISTIC: Only check for renames if exactly 1 Old and 1 New setup exists.
		aliasResolution:
		if (oldIcons.size() == 1 && newInfos.size() == 1) {
			
			// Aliases are looked up only when there is exactly one stored icon and one current
			// activity. Either catch breaks out with an empty alias map, so matching falls back to
			// plain class names.
			AppLog.logger.log(
				HashUtil.concat(
					"Possible icon replacement for ", 
					packageName, 
					", filling alias map."
				)
			);

			// All activities of the package, disabled ones included
			ActivityInfo[] activities;
			try {
				 // MATCH_DISABLED_COMPONENTS makes disabled alias declarations visible as well.
				 activities = packageManager.getPackageInfo(packageName,
						 PackageManager.GET_ACTIVITIES | PackageManager.MATCH_DISABLED_COMPONENTS).activities;
				 // PackageInfo.activities is null when the package declares no activities, which
				 // the null check below guards against.
				 pm = activities;
			} catch (PackageManager.NameNotFoundException e) {
				AppLog.logger.log(HashUtil.concat("Package ", packageName, " not found, skipping alias resolution."));
				break aliasResolution;
			} catch (RuntimeException e) {
				 AppLog.logger.log(HashUtil.concat("Package manager has died or is not available, skipping alias resolution for ", packageName, "."));
				break aliasResolution;
			}

			if (pm != null) {
				int alength = activities.length;
				for (int z = 0; z < alength; z++) {
					ActivityInfo activity = activities[z];
					String targetActivity = activity.targetActivity;
					
					// If targetActivity exists, this is an alias!
					if (targetActivity != null && !StringUtils.isBlank(targetActivity)) {
						AppLog.logger.log(
							ConcatUtil.concat(
								"Found alias: ", 
								activity.name, 
								" -> ", 
								targetActivity
							)
						);
						// Map Alias -> Target
						aliases.put(activity.name, targetActivity);
					}
				}
			}
		}

		// If two activities resolve to the same key, the later put replaces the earlier slot.
		for (Object activityObj : newInfos) {
			LauncherActivityInfo ai = (LauncherActivityInfo) activityObj;
			String className = ai.getComponentName().getClassName();
			
			// Check if we have an alias for this activity
			String resolvedName = (String) aliases.get(className);
			
			String key;
			if (resolvedName != null) {
				AppLog.logger.log(
					ConcatUtil.concat("[New] Resolved activity '", className, "' to alias '", resolvedName, "'")
				);
				key = resolvedName;
			} else {
				key = className;
			}

			// Map key -> ActivityInfo
			currentIcons.put(key, new ActivitySlot(null, ai));
		}

		// A stored icon fills the matching slot and records whether the match went through an
		// alias; otherwise it gets a slot of its own with no activity.
		for (Object iconObj : oldIcons) {
			AppIcon oldIcon = (AppIcon) iconObj;
			String className = oldIcon.className;
			
			// Check if we have an alias for this activity
			String resolvedName = (String) aliases.get(className);

			if (resolvedName != null) {
				AppLog.logger.log(
					ConcatUtil.concat("[Old] Resolved activity '", className, "' to alias '", resolvedName, "'")
				);
			}

			String key;
			if (resolvedName != null) {
				key = resolvedName;
			} else {
				key = className;
			}
			
			ActivitySlot activityLegacy = (ActivitySlot) currentIcons.get(key);
			
			if (activityLegacy != null) {
				activityLegacy.icon = oldIcon;
				activityLegacy.isAlias = resolvedName != null;
			} else {
				// Map key -> Info
				currentIcons.put(key, new ActivitySlot(oldIcon, null));
			}
		}

		// A slot with both parts may be updated, one with only an icon is deleted, and one with
		// only an activity gets a freshly built icon.
		for (Object valObj : currentIcons.values()) {
			ActivitySlot values = (ActivitySlot) valObj;
			IconPackState sourceSink = (IconPackState) sourceKey;
			
			AppIcon currentIcon = values.icon;
			LauncherActivityInfo info = values.activityInfo;

			if (currentIcon != null && info != null) {
				boolean shouldUpdate = true;

				// Alias-matched pairs skip the needsUpdate check and are always rebuilt.
				if (packageInfo != null && !values.isAlias) {
					CompatAdapter curve = (CompatAdapter) owner;

					boolean fromManifest = FilterCompanion.needsUpdate(
							info,
							currentIcon,
							packageInfo,
							userKey.user,
							curve,
							totalSpan,
							true);

					if (!fromManifest) {
						String msg = HashUtil.concat("Skipping update of an activity of ", userKey.packageName, ".");
						AppLog.logger.log(msg);
						shouldUpdate = false;
					}
				}

				if (shouldUpdate) {
					Object freshIcon = provider.getValue();
					AppItemLoader itemLoader = (AppItemLoader) freshIcon;
					
					AppIcon updatedIcon = itemLoader.buildIcon(info, packageInfo, currentIcon, false);
					String label = updatedIcon.label; // label
					
					LogcatLogger logger = AppLog.logger;
					String logMsg = "update " + label + ": flags=" + currentIcon.flags + "->" + updatedIcon.flags;
					logger.log(logMsg);
					
					// Shortcut items whose info equals this package and user key are collected
					// from the search snapshot; icons are refreshed once, then each matching row
					// found by id is saved with an empty icon.
					Object store = host.searchController;
					ArrayList snapshot = ((AppSearchController) store).snapshot();
					
					ArrayList foundItems = new ArrayList();
					Iterator itemIter = snapshot.iterator();
					while (itemIter.hasNext()) {
						Object itemObj = itemIter.next();
						ShortcutAction2 item = (ShortcutAction2) itemObj;
						
						if (EqualityUtils.areEqual(item.info, userKey)) {
							foundItems.add(item);
						}
					}
					
					if (!foundItems.isEmpty()) {
						host.iconRefresher.refresh();
						
						PageHandlers wrapper = host.database.iconDao();
						
						Iterator resultIter = foundItems.iterator();
						while (resultIter.hasNext()) {
							Object resultObj = resultIter.next();
							ShortcutAction2 result = (ShortcutAction2) resultObj;
							long rowId = result.key.id;
							
							ShortcutEntity layout = wrapper.findById(rowId);
							
							// Rows the DAO does not return are skipped.
							if (layout != null) {
								layout.icon = new byte[0];
								sourceSink.saveEntry(layout);
							}
						}
					}
					
					// The rebuilt icon is saved after any matching shortcut rows.
					sourceSink.saveIcon(updatedIcon);
				}
			} else {
				if (currentIcon != null) {
					ComponentFolder reference = new ComponentFolder(currentIcon.id, 0);
					sourceSink.delete(reference);
				} else if (info != null) {
					// The final argument is true here and false on the update path above, and no
					// previous icon is passed.
					AppIcon resolved = ((AppItemLoader)provider.getValue()).buildIcon(info, packageInfo, null, true);
					sourceSink.saveIcon(resolved);
				} else {
					JvmHaltError.fail(values);
					break;
				}
			}
		}
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public Object getItemList() {
		return itemList;
	}

	@Override
	public BufferHolder2 getOwner() {
		return (BufferHolder2) owner;
	}

	/**
	 * Before the end, the velocity is computed from the initial value and velocity; afterwards the
	 * precomputed end track is returned.
	 */
	@Override
	public FloatTrack getTrackAt(long time) {
		if (!isFinishedAt(time)) {
			Config cache = (Config) cacheHolder;
			
			return cache.velocityAt(
				time, 
				(FloatTrack) aliasMap, 
				(FloatTrack) pendingMap
			);
		}
		return (FloatTrack) curveTrack;
	}

	@Override
	public long getTotalSpan() {
		return totalSpan;
	}

	/**
	 * Samples each component's position at a time given in nanoseconds by writing into Config's
	 * scratch value track.
	 */
	@Override
	public Object getValueAt(long time) {
		if (!isFinishedAt(time)) {
			BufferHolder2 owner = (BufferHolder2) this.owner;

			ActionFunction currentHandler = ((ActionFunction) owner.fromTrack);
			
			if (((Config) cacheHolder).valueTrack == null) {
				((Config) cacheHolder).valueTrack = ((FloatTrack) aliasMap).newInstance();
			}
			
			FloatTrack h = ((Config) cacheHolder).valueTrack;
			FloatTrack t = h;
			
			int z = 0;
			int l = t.size();
			
			while (true) {
				if (z >= l) {
					// Once every component has been written, the track is converted back through
					// fromTrack.
					return currentHandler.invoke(h);
				}
				
				CompatAdapter currentConfig = ((Config) cacheHolder).decaySpec;
				
				// Get original time
				float originalTime = ((FloatTrack) aliasMap).get(z);
				
				FloatTrack pendingTrack = (FloatTrack) pendingMap;
				float volume = pendingTrack.get(z);

				long currentNanoTime = time;
				// Nanoseconds become milliseconds to match the fling duration.
				long currentMs = currentNanoTime / 1000000;

				// Calculate curve parameters
				Kernel config = (Kernel) currentConfig.delegate;
				
				TimingSample curveInfo = config.flingInfo(volume);
				long calculatedTime = curveInfo.duration;
				
				// A zero duration counts as complete; for example 150000000 ns is 150 ms, which
				// against a 300 ms duration gives progress 0.5.
				float progress = (calculatedTime > 0L) ? ((float) currentMs) / ((float) calculatedTime) : 1.0f;

				float maxScale = curveInfo.distance;
				// The fling distance is applied in the direction of the initial velocity.
				float sign = Math.signum(curveInfo.initialVelocity);
				
				FlingResult sinFunctionValue = FlingResult.at(progress);

				float result = originalTime + sign * maxScale * sinFunctionValue.distanceCoefficient;

				t.set(z, result);

				z++;
			}
		}
		// After the end, the target value computed in the constructor is returned.
		return itemList;
	}
}
