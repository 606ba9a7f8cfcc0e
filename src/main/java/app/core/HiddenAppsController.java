/*
 * Runs the page for choosing which apps to hide from the full app list. filterVisibleApps takes
 * the app entries and drops the packages that handle core intents. It keeps entries that have
 * every bit of one flag mask set or whose package is on a fixed list. Every other entry is decided
 * by its priority on devices with a large memory class, or by its own preselected value, and the
 * kept entries come back sorted. On confirm, the entries the page holds replace the hidden apps in
 * the model's blacklist. The toolbar title shows how many entries it holds.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class HiddenAppsController extends BaseSectionController {
   public static final HiddenAppsCompanion Companion = new HiddenAppsCompanion();
   /**
    * Field initializers run after the base constructor, so the context they read has already been
    * set there.
    */
   public final PackageManager packageManager = this.context.getPackageManager();
   /**
    * An immutable one-element list that getItems returns on every call.
    */
   public final List<SectionDescriptor> hiddenAppItems = Collections.singletonList(new SectionDescriptor(this.context, R.string.hide_apps_title, R.string.hide_apps_description, null, null, 56));

   public HiddenAppsController(SectionHost host) {
      // The host's holder must be a LauncherModel, since its settings are read before anything
      // else is set up.
      super(((LauncherModel)host.holder).settings, 1, host, 48);
      // The list that its title names: the app list, all apps.
      this.label = this.context.getText(R.string.pop_up_location_selection_all_apps);
   }

   /**
    * Returns the package of the activity that resolves the intent, or null when nothing resolves
    * or the match has no activity info.
    */
   public final String resolvePackageName(Intent intent) {
      String str = null;
      ResolveInfo info = Analytics.resolveActivity(this.packageManager, intent, true);
      if(info != null) {
         ActivityInfo activityInfo = info.activityInfo;
         if(activityInfo != null) {
            str = activityInfo.packageName;
         }
      }

      return str;
   }

   @Override
   public final Object filterVisibleApps(ArrayList items, Continuation2 continuation) {
      ArrayList<FilterItem> candidates = new ArrayList<>();
      int index = 0;
      int size = items.size();

      // Keeps only the entries that are FilterItem instances, in their original order.
      while(index < size) {
         AppEntry item = (AppEntry)items.get(index);
         ++index;
         if(item instanceof FilterItem) {
            candidates.add((FilterItem)item);
         }
      }

      ItemComparator comparator = new ItemComparator(14);
      // True only when memoryClass is above 3200; for example 256 gives 2.0, which is not above
      // 25, so the result is false.
      boolean hasLargeMemory = this.deviceInfo.memoryClass / 128.0 > 25.0;

      // Packages that currently handle the core intents (browser, camera, SMS, dialer, contacts, gallery, store)
      String[] defaultApps = new String[8];
      // A slot stays null when no activity resolves for its intent.
      defaultApps[0] = this.resolvePackageName(new Intent("android.intent.action.VIEW", Uri.parse("http://")));
      defaultApps[1] = this.resolvePackageName(new Intent("android.media.action.STILL_IMAGE_CAMERA"));
      Context context = this.context;
      // The SMS package comes straight from Telephony instead of from resolving an intent.
      defaultApps[2] = Telephony.Sms.getDefaultSmsPackage(context);
      defaultApps[3] = this.resolvePackageName(new Intent("android.intent.action.DIAL", Uri.parse("tel:+123456")));
      defaultApps[4] = this.resolvePackageName(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI));
      defaultApps[5] = this.resolvePackageName((new Intent("android.intent.action.VIEW")).setType("image/*"));
      defaultApps[6] = this.resolvePackageName(IntentFactory.create(ScopeHolder.Companion));
      Intent storeIntent = new Intent("android.intent.action.VIEW");
      storeIntent.setData((new Uri.Builder()).scheme("market").authority("details").appendQueryParameter("id", "dralalio.launcher").build());
      storeIntent.putExtra("android.intent.extra.REFERRER", (new Uri.Builder()).scheme("android-app").authority(context.getPackageName()).build());
      defaultApps[7] = this.resolvePackageName(storeIntent);
      ArrayList defaultPackages = ArrayHelpers.toList(defaultApps);
      // The cutoff matters only on devices with a large memory class; elsewhere the priority
      // branch is never reached.
      int minPriority = hasLargeMemory ? 384 : Integer.MIN_VALUE;
      // Any package in this set is kept unless it is also a default handler.
      Collection predefinedApps = (Collection)ArrayHelpers.toSet(new String[]{"com.att.dh", "org.kustom.wallpaper.pro", "com.huawei.android.thememanager", "com.spaceman.verticonspro", "com.maxmpz.audioplayer.unlock", "org.kustom.widget.pro", "com.huawei.himovie.overseas", "com.samsung.android.arzone", "kodaforkustom.droidbeauty.pack", "com.motorola.ccc.notification", "com.motorola.genie", "com.huawei.phoneservice", "feastkwgt.kustom.pack", "com.mi.globalbrowser", "com.teslacoilsw.launcher.prime", "com.huawei.android.hwouc", "com.vcast.mediamanager", "com.samsung.android.app.spage", "com.motorola.spaces", "eu.cleanerdev.sdm.unlocker", "com.android.mediacenter", "com.motorola.gamemode", "com.hmdglobal.support", "com.adguard.android.contentblocker", "com.caf.fmradio", "com.grindrapp.android", "com.iconartist.linesfree", "com.motorola.livewallpaper3", "com.miui.miservice", "com.google.android.apps.tips", "com.google.android.apps.accessibility.voiceaccess", "com.huawei.appmarket", "com.opera.max.oem", "com.samsung.android.bixby.agent", "com.whicons.iconpack", "com.jndapp.line.x.iconpack", "org.adblockplus.adblockplussbrowser", "com.google.android.apps.betterbug", "ginlemon.iconpackstudio.exported", "com.blackiconpack.zwart", "com.miui.huanji", "com.betafish.adblocksbrowser", "com.xiaomi.mipicks", "com.heytap.themestore", "com.samsung.android.app.tips", "com.vivo.browser", "com.sonymobile.support", "com.nearme.gamecenter", "com.vzw.ecid", "com.vivo.appstore", "com.android.thememanager", "com.iconartist.lines", "com.huawei.HwMultiScreenShot", "com.vivo.website", "com.miui.player", "com.motorola.securityhub", "com.sampledev.basit.app", "com.heytap.cloud", "com.sec.android.app.samsungapps", "com.mi.globalminusscreen", "com.sec.android.usermanual", "com.huawei.hidisk", "com.android.email", "com.arcdev.arcticons", "com.redteamobile.roaming", "com.motorola.moto", "com.heytap.browser", "website.deltadev.delta", "com.dts.freefiremax", "com.heytap.market", "com.oneplus.backuprestore", "com.bbk.theme", "com.hicloud.android.clone", "ru.execbit.aiolauncher", "com.motorola.fmplayer", "com.coloros.backuprestore", "com.samsung.android.game.gamelab", "com.samsung.android.sidegesturepad", "com.tunerdev.systemuituner", "com.touchtype.swiftkey", "com.sec.android.app.fm", "com.samsung.memorysaver", "com.mygalaxy", "com.jndapp.cartoon.crayon.iconpack", "com.samsung.android.samsungpass", "moe.zhs.caffeine", "vintage.icon.pack.ddt", "com.sec.android.app.sbrowser", "com.islanddev.island", "com.att.myWireless", "com.ss.squarehome2", "jp.co.canon.android.printservice.plugin", "com.vivo.easyshare", "com.miui.screenrecorder", "com.tmobile.services.nameid", "com.hp.android.printservice", "com.humble.SlayTheSpire", "app.olauncher", "com.samsung.android.scloud", "com.xiaomi.midrop"});
      ArrayList<FilterItem> visible = new ArrayList<>();
      int candidateCount = candidates.size();
      int position = 0;

      while(position < candidateCount) {
         FilterItem item = candidates.get(position);
         ++position;
         boolean selected;
         // Default handlers are never taken; fully flagged or predefined packages always are
         if(!defaultPackages.contains(item.info.packageName)) {
            // The test passes when all bits of mask 0x870000 are set, because 8847360 equals
            // 0x870000.
            if((item.flags & 0x870000L) != 8847360L && !predefinedApps.contains(item.info.packageName)) {
               Integer priority = item.priority;
               // With a large memory class and a priority present, a priority below 384 keeps the
               // entry; for example, 100 is kept and 500 is dropped.
               if(!hasLargeMemory || priority == null) {
                  selected = item.preselected;
               } else if(priority.intValue() >= minPriority) {
                  selected = false;
               } else {
                  selected = true;
               }
            } else {
               selected = true;
            }
         } else {
            selected = false;
         }

         if(selected) {
            visible.add(item);
         }
      }

      // The comparator sets the output order, so the input order is not preserved.
      return ListHelpers.sortedWith(visible, comparator);
   }

   @Override
   public final ToolbarTitle getToolbarTitle() {
      // The same count both picks the plural form and fills the first format argument; the label
      // fills the second.
      int count = this.entries.size();
      Resources resources = this.context.getResources();
      Object[] formatArgs = new Object[]{Integer.valueOf(count), this.label};
      String title = resources.getQuantityString(R.plurals.blacklist_toolbar, count, formatArgs);
      return new ToolbarTitle(title, 1, false, null, 26);
   }

   @Override
   public final boolean isHideable(AppEntry item) {
      // Entries that are locked, and entries that are not FilterItem, can never be hidden.
      if(!item.locked) {
         if(item instanceof FilterItem) {
            return true;
         }
      }

      return false;
   }

   /**
    * Hides the apps picked and shows again the hidden apps left out, in the model's blacklist as AppVisibility keeps
    * it; the lists hear the change, then the page closes.
    */
   @Override
   public final void onConfirm(View view) {
      LauncherModel model = (LauncherModel)this.host.holder;
      // Removal has to come first: adding first and then removing would drop picked apps that were
      // already hidden.
      for(AppEntry app : NativeHelper.hiddenApps()) {
         model.blacklist.remove(app);
      }
      for(Object app : this.entries) {
         model.blacklist.add((AppEntry)app);
      }
      // Listeners are told before the base class handles the confirm.
      model.notifyDataChanged(null, this.entries, true);
      super.onConfirm(view);
   }

   @Override
   public final boolean isSearchEnabled() {
      // This page never offers search.
      return false;
   }

   @Override
   public final List<SectionDescriptor> getItems() {
      return this.hiddenAppItems;
   }
}
