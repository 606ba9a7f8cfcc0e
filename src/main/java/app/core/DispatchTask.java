/*
 * Packs an action code and up to three captured objects plus an int so that one object can later
 * run the chosen action. run(Object) switches on type: code 0 updates a control table from a
 * derived record, code 1 places measured specs in a column, code 2 builds the theme color picker
 * page, and every other code configures and emits a widget result. The meaning of index changes
 * with the branch: an offset, an available height, the current color or a widget id. The
 * no-argument run() does nothing.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetBackup;
import dralalio.launcher.theming.WallpaperColorPalette;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class DispatchTask implements ActionFunction, Runnable {
    /**
     * Selects the branch in run(Object); the value must match the types that the branch casts
     * first, second and third to.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;

    /**
     * Takes the type as its last argument and the index as its third; the five-argument
     * constructor further down takes them in a different order.
     */
    public DispatchTask(Object obj, Object obj2, int i, Serializable serializable, int i2) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
        this.index = i;
        this.third = serializable;
    }

    /**
     * Work that the measurement's app receiver queues (DispatchingReceiver): 8 when batches are
     * available (with the receiver), 9 when triggers are (with the measurement core).
     */
    public DispatchTask(int type, Object target) {
        this.type = type;
        this.first = target;
        this.second = null;
        this.third = null;
        this.index = 0;
    }

    /**
     * A crash report event queued on the reporter's worker (CrashlyticsHolder.dispatchEvent): the event of the given
     * index from the service, for the target.
     */
    public DispatchTask(DispatchTarget target, ServiceHolder service, boolean flag, int index) {
        // Type -1 matches no numbered case, so run(Object) on such a task takes the final branch.
        this.type = -1;
        this.first = target;
        this.second = service;
        this.third = null;
        this.index = index;
    }

    /** The queued measurement or crash report work: uploads, which nothing here sends. */
    @Override
    public final void run() {
    }

    // Runs the action selected by type on the captured objects.
    @Override // app.core.ActionFunction
    public final Object run(Object obj) {
        int i = this.type;
        Object obj2 = null;
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (i) {
            case 0:
                ControlTable controlTable = (ControlTable) obj4;
                Sizes sizes = (Sizes) obj5;
                Item2 item2 = (Item2) obj6;
                // Reading the task's own item fails the precondition check, and the branch then
                // returns null instead of Unit.
                if (obj != item2) {
                    if (obj instanceof DerivedRecord) {
                        int iIntIndexOf = controlTable.indexOf(obj);
                        // A record missing from the table is capped only by the size bound: with
                        // total 10 and index 3, a stored offset of 5 gives 5, while a missing
                        // entry gives 7.
                        int i2 = iIntIndexOf >= 0 ? controlTable.offsets[iIntIndexOf] : Integer.MAX_VALUE;
                        controlTable.update(Math.min(sizes.total - index, i2), obj);
                    }
                    obj2 = unit;
                } else {
                    Preconditions.check("A derived state calculation cannot read itself");
                }
                return obj2;
            case 1:
                Spec[] specArr = (Spec[]) obj6;
                ColumnLayout columnLayout = (ColumnLayout) obj5;
                // Holds one x position per spec, so it needs at least as many entries as specArr.
                int[] iArr = (int[]) obj4;
                int i3 = index;
                Renderer renderer = (Renderer) obj;
                int i4 = 0;
                for (Spec spec : specArr) {
                    spec.measure();
                    VerticalBias verticalBias = columnLayout.bias;
                    // Half the free space under the spec; with index 100 and width 60 this is 20,
                    // and a bias of -1, 0 or 1 places the spec at 0, 20 or 40.
                    float f = (i3 - spec.width) / 2.0f;
                    Renderer.place(renderer, spec, iArr[i4], Math.round((1 + verticalBias.bias) * f));
                    i4++;
                }
                return unit;
            case 2:
                WallpaperColorPalette wallpaperColorPalette = (WallpaperColorPalette) obj6;
                ContextHolder contextHolder = (ContextHolder) obj5;
                RefreshTask refreshTask = (RefreshTask) obj4;
                PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                Context context = playgroundPage.context;
                playgroundPage.setTitle(context.getText(R.string.pref_theme_color), null);
                playgroundPage.expanded = true;
                // The automatic color is always offered first; every wallpaper or system color
                // equal to it is left out so that it is not listed twice.
                int iResolveAutoColor = DialogItemsBinder.resolveAutoColor(context, wallpaperColorPalette);
                ArrayList arrayList = new ArrayList();
                int i5 = wallpaperColorPalette.bias;
                Integer num = wallpaperColorPalette.secondary;
                Integer num2 = wallpaperColorPalette.tertiary;
                arrayList.add(new ColorOption(contextHolder.context.getString(R.string.pref_theme_color_auto), iResolveAutoColor));
                // Secondary and tertiary wallpaper colors may be null and are then skipped.
                if (i5 != iResolveAutoColor) {
                    arrayList.add(new ColorOption("Wallpaper color 1", i5));
                }
                if (num != null && num.intValue() != iResolveAutoColor) {
                    arrayList.add(new ColorOption("Wallpaper color 2", num.intValue()));
                }
                if (num2 != null && num2.intValue() != iResolveAutoColor) {
                    arrayList.add(new ColorOption("Wallpaper color 3", num2.intValue()));
                }
                if (FeatureFlags.materialYouEnabled) {
                    int color = contextHolder.context.getResources().getColor(android.R.color.system_accent1_500, null);
                    int color2 = contextHolder.context.getResources().getColor(android.R.color.system_accent2_500, null);
                    int color3 = contextHolder.context.getResources().getColor(android.R.color.system_accent3_500, null);
                    if (color != iResolveAutoColor) {
                        arrayList.add(new ColorOption("Material You color 1", color));
                    }
                    if (color3 != iResolveAutoColor) {
                        // The "color 2" label is given to accent3, and the third accent is added
                        // last.
                        arrayList.add(new ColorOption("Material You color 2", color3));
                    }
                    if (color2 != iResolveAutoColor) {
                        // Circular hue distance scaled to 0..1: hues 10 and 350 give 20/180, about
                        // 0.11, so accent2 is kept; hues 10 and 20 give about 0.056 and it is
                        // dropped as too close to accent1.
                        double dHueOf = CalendarUtils.hueOf(color).hue - CalendarUtils.hueOf(color2).hue;
                        if (!(Math.min(360.0d - Math.abs(dHueOf), Math.abs(dHueOf)) / 180.0d <= 0.063d)) {
                            arrayList.add(new ColorOption("Material You color 3", color2));
                        }
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                // The second list starts with a fixed gray and then adds one color for each of the
                // eight named hue presets.
                int rgb = new HsvColor(0.83d, 0.0d, 0.0d).toRgb();
                arrayList2.add(new ColorOption("Gray", rgb));
                HueSpec[] hueSpecArr = {new HueSpec(29.0d, "Red"), new HueSpec(63.0d, "Orange"), new HueSpec(102.0d, "Yellow"), new HueSpec(131.0d, "Green"), new HueSpec(181.0d, "Turquoise"), new HueSpec(240.0d, "Blue"), new HueSpec(273.0d, "Indigo"), new HueSpec(321.0d, "Purple")};
                float[] fArr = new float[3];
                for (int i6 = 0; i6 < 8; i6++) {
                    HueSpec hueSpec = hueSpecArr[i6];
                    ColorSpace.fromRgb(new HsvColor(0.6d, 0.1d, hueSpec.hue).toRgb(), fArr);
                    // Overwrites the second and third components of the converted color, so all
                    // presets share these two values and differ only in what each hue leaves in
                    // the first.
                    fArr[1] = 0.75f;
                    fArr[2] = 0.64f;
                    arrayList2.add(new ColorOption(hueSpec.name, HsvColor.adjust(CalendarUtils.hueOf(ColorSpace.toRgb(fArr)), 0.0d, 0.0d, hueSpec.hue, 3).toRgb()));
                }
                final RetryCounter retryCounter = new RetryCounter();
                // An index of 0 stands for the automatic color; any other index is the current
                // color.
                retryCounter.value = index == 0 ? iResolveAutoColor : index;
                // Keeps the current color selectable when none of the offered options matches it.
                known:
                {
                    if (!arrayList.isEmpty()) {
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            if (((ColorOption) it.next()).value == retryCounter.value) {
                                break known;
                            }
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        Iterator it2 = arrayList2.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            if (((ColorOption) it2.next()).value == retryCounter.value) {
                                break known;
                            }
                        }
                    }
                    // Runs only when no option in either list matches, so that the current color
                    // stays selectable.
                    arrayList.add(new ColorOption("Previous wallpaper color", retryCounter.value));
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                ArrayList arrayList3 = new ArrayList();
                // The map and third list start empty and are handed to the binder together with
                // the selection holder and the refresh task.
                ColorGridBinder colorGridBinder = new ColorGridBinder(arrayList, arrayList2, linkedHashMap, arrayList3, iResolveAutoColor, retryCounter, refreshTask);
                playgroundPage.addCustomView(R.layout.content_view_theme_color_grid, colorGridBinder);
                return Unit.INSTANCE;
            default:
                ClockTextParams clockTextParams = (ClockTextParams) obj6;
                WidgetBackup widgetBackup = (WidgetBackup) obj5;
                AppWidgetProviderInfo appWidgetProviderInfo = (AppWidgetProviderInfo) obj4;
                IconPackState iconPackState = (IconPackState) obj;
                // Looks up the matching params in the state's source and creates the result that
                // is emitted below.
                WidgetResult result = ((ClockTextParams) iconPackState.source.get(clockTextParams)).create();
                LayoutStore layoutStore = widgetBackup.layout;
                // Builds a second result only to compute the cell size and resize mode from the
                // backed-up layout bounds and gravity, with index used as the widget id.
                WidgetResult result2 = new WidgetResultImpl(layoutStore.left, layoutStore.top, layoutStore.right, layoutStore.bottom, layoutStore.gravity).build(appWidgetProviderInfo, index, 0);
                // Copies the widget id and the computed size onto the created result before it is
                // emitted.
                result.appWidgetId = index;
                result.widthCells = result2.widthCells;
                result.heightCells = result2.heightCells;
                result.resizeMode = result2.resizeMode;
                return iconPackState.emit(result);
        }
    }

    public DispatchTask(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.type = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.index = i;
    }
}
