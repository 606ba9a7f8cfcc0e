/*
 * Holds several drawing, dialog, table-cleanup and layout actions in one class, and picks one by
 * stepId each time run is called. The constructor stores four values, and each action reads them
 * differently. payload and extra are cast to the types that action needs, and the run argument
 * supplies the target it works on. The int size serves as a pixel size, a colour, a count, a state
 * id or an offset cap, depending on the action. A wrong cast for the chosen stepId fails with a
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class IconPackStep implements ActionFunction {
    public final int stepId;
    public final Object payload;
    public final int size;
    public final Object extra;
    /**
     * The parameter order differs from the field order: size comes first, then stepId.
     */
    public IconPackStep(int size, int stepId, Object payload, Object extra) {
        this.stepId = stepId;
        this.payload = payload;
        this.size = size;
        this.extra = extra;
    }

    private Unit drawTintedIcon(Object arg) {
        Drawable appDrawable = (Drawable) this.payload;
        Config config = (Config) this.extra;
        IconCanvas iconCanvas = (IconCanvas) arg;
        // Wraps the payload drawable with a factor of 0.62, then renders it at size by size pixels
        // before drawing it onto the canvas.
        Drawable tintedDrawable = (new TintedDrawable(appDrawable, 0.62F));
        tintedDrawable.setBounds(0, 0, this.size, this.size);
        iconCanvas.draw(BitmapUtils2.renderToBitmap(tintedDrawable, this.size, 2), null, false);
        Bitmap maskBitmap = (Bitmap) config.bitmap;
        Rect maskRect = IconCanvas.computeRect(maskBitmap, 4, 2, 0, 0);
        PorterDuff.Mode mode = PorterDuff.Mode.DST_IN;
        // The mask is applied only after the tinted icon is drawn, so it acts on pixels that
        // already hold the icon.
        IconCanvas.drawMasked(iconCanvas, maskBitmap, maskRect, 8);
        return Unit.INSTANCE;
    }

    private Unit drawColoredBitmap(Object arg) {
        Bitmap icon = (Bitmap) this.payload;
        Rect destinationRect = (Rect) this.extra;
        IconCanvas canvas = (IconCanvas) arg;

        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        ConfigHolder holder = canvas.config;

        Paint paint = (Paint) holder.second;
        // Here size is an ARGB colour, not a dimension. With SRC_IN, each opaque icon pixel takes
        // that colour and keeps its own alpha, so the icon becomes a flat silhouette.
        paint.setColorFilter(new PorterDuffColorFilter(this.size, mode));

        canvas.draw(icon, destinationRect, true);
        paint = (Paint) holder.second;
        // The paint belongs to the canvas config and is shared. Clearing the filter right after
        // the draw stops the colour from tinting later draws on the same canvas.
        paint.setColorFilter(null);

        return Unit.INSTANCE;
    }

    private Unit showIconsAppliedDialog(Object arg) {
        IconPackDownloadManager iconPackDownloadManager = (IconPackDownloadManager) this.payload;
        SearchScreen controller = (SearchScreen) this.extra;
        DialogBuilder builderSelf2 = (DialogBuilder) arg;

        TaskContinuation toggleTask = new TaskContinuation(iconPackDownloadManager, null, 28);
        DialogBuilder.enableToggle(builderSelf2, toggleTask);
        int iconCount = this.size;
        Context dialogContext = builderSelf2.context;
        // size is the number of icons applied. getQuantityString picks the plural form for that
        // number and also inserts it into the text, so a count of 1 selects the singular form in
        // English.
        CharSequence quantityText = dialogContext.getResources().getQuantityString(R.plurals.icon_assistant_icons_applied_title, iconCount, new Object[]{Integer.valueOf(iconCount)});

        builderSelf2.setTitle(quantityText);
        CharSequence messageText = dialogContext.getText(R.string.icon_assistant_icons_applied_message);
        DialogBuilder.setMessage(builderSelf2, messageText, 6);
        String iconPackTag = "ICON_PACK";
        builderSelf2.tag = iconPackTag;
        CharSequence doneLabel = dialogContext.getText(R.string.button_great);
        DialogBuilder.setPositiveButton(builderSelf2, doneLabel, null, false, false, null, 126);
        CharSequence reviewLabel = dialogContext.getText(R.string.review_changes);
        AssistantIconCoroutine reviewAction = new AssistantIconCoroutine(iconPackDownloadManager, controller, null, 5);
        DialogBuilder.setNegativeButton(builderSelf2, reviewLabel, false, reviewAction, 6);

        // Set last, after the title, message, tag and both buttons are configured.
        builderSelf2.settings.enabled = true;
        return Unit.INSTANCE;
    }

    private Unit removeMismatchedEntries(Object arg) {
        PendingState pendingState = (PendingState) this.payload;
        ControlTable controlTable = (ControlTable) this.extra;
        ValueType valueType = (ValueType) arg;
        // Runs only when the pending state id equals size, the table matches the pending key, and
        // the argument is a Listener. Otherwise nothing is removed.
        if (pendingState.stateId == this.size && EqualityUtils.areEqual(controlTable, pendingState.key) && valueType instanceof Listener) {
            long[] control = controlTable.control;
            // Each control long packs eight one-byte slot markers, and a byte below 128 marks a
            // full slot.
            int controlLastIndex = control.length - 2;
            if (controlLastIndex >= 0) {
                int group = 0;
                while (true) {
                    long groupControl = control[group];

                    // skip groups whose slots are all empty or deleted
                    if ((~groupControl << 7 & groupControl & 0x8080808080808080L) != -9187201950435737472L) {
                        int groupSize = 8;
                        // For every group before controlLastIndex, the difference is negative, its
                        // complement is non-negative and the shift gives 0, so the limit is 8. At
                        // group == controlLastIndex the complement is -1, the shift gives 1 and
                        // the limit is 7.
                        int groupLimit = groupSize - ((~(group - controlLastIndex)) >>> 31);

                        for(int bitIndex = 0; bitIndex < groupLimit; ++bitIndex) {
                            if ((0xffL & groupControl) < 128L) {
                                // For example, group 2 and bit 3 give slot 19.
                                int entryIndex = (group << 3) + bitIndex;
                                Object key = controlTable.slots[entryIndex];
                                boolean remove = controlTable.states[entryIndex] != this.size;

                                if (remove) {
                                    Listener listener = (Listener) valueType;
                                    Observer observer = listener.observer;

                                    // The observer is notified while the key is still in the
                                    // table, before removeAt runs.
                                    Dispatcher.dispatch(observer, key, pendingState);

                                    Object keyOrElement = key;
                                    boolean isInstance = key instanceof ShaderRef;
                                    if (isInstance) {
                                        ShaderRef ref = (ShaderRef) keyOrElement;
                                        // The ref is queued on the listener's args only if the
                                        // observer has not registered it.
                                        if (!observer.isRegistered(ref)) {
                                            Dispatcher.enqueue(listener.args, ref);
                                        }
                                        observer = pendingState.observer;
                                        if (null != observer) {
                                            observer.notifyAdded(keyOrElement);
                                        }
                                    }
                                }

                                if (remove) {
                                    controlTable.removeAt(entryIndex);
                                }
                            }

                            // groupControl is a local copy, so removeAt does not change which
                            // bytes are still scanned in this group. Shifting moves the next
                            // slot's byte into the low eight bits.
                            groupControl >>= 8;
                        }

                        // A limit of 7 means the last group has just been scanned, so the method
                        // returns.
                        if (groupLimit != groupSize) {
                            return Unit.INSTANCE;
                        }
                    }

                    if (group == controlLastIndex) {
                        return Unit.INSTANCE;
                    }
                    ++group;
                }
            }
        }
        return Unit.INSTANCE;
    }

    private Unit applyContentOffset(Object arg){
        Renderer renderer = (Renderer) arg;
        Host host = (Host) this.payload;
        Spec spec = (Spec) this.extra;
        int offset = host.currentScreen.listCallback.lockFile();
        if (offset < 0)
            offset = 0;
        // The offset is clamped to zero and capped by size. For example, 50 with size 30 gives 30,
        // so contentOffset is -30.
        int maxOffset = Math.min(offset, this.size);
        int contentOffset = -maxOffset;
        // During a transition the outgoing content gets the shift and the incoming content gets 0.
        // Otherwise the incoming content gets it.
        int inContentOffset = host.transitionInProgress ? 0 : contentOffset;
        int outContentOffset = host.transitionInProgress ? contentOffset : 0;
        // The flag is set only for the duration of the render call.
        renderer.rendering = true;
        Renderer.render(renderer, spec, inContentOffset, outContentOffset);
        renderer.rendering = false;
        return Unit.INSTANCE;
    }

    @Override
    public final Object run(Object arg){
        switch (this.stepId) {
            case 0:
                return drawTintedIcon(arg);
            case 1:
                return drawColoredBitmap(arg);
            case 2:
                return showIconsAppliedDialog(arg);
            case 3:
                return removeMismatchedEntries(arg);
            // Any stepId other than 0 to 3 falls through to applyContentOffset.
            default:
                return applyContentOffset(arg);
        }
    }
}
