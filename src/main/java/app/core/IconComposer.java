/*
 * Builds square launcher icons from an icon-pack specification. The constructor resolves the
 * pack's background layers, optional overlay and optional mask once, sized to the target edge.
 * compose then stacks the layers: a background chosen per key, the app icon shrunk and centred by
 * spec.scale, with the mask cutting holes in it, and the overlay on top. loadDrawable is the
 * shared lookup that turns a resource name in the pack into a drawable.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class IconComposer {
	public final IconSpec spec;
	public final int width, height;
	public final float scaledWidth, scaledHeight, offsetX, offsetY;
	public final ArrayList layers;
	public final Drawable overlay;
	public final boolean empty;
	public final Resources r;
	public final Bitmap mask;

	public IconComposer(IconSpec spec, int size) {
		this.spec=spec;
		width=size;
		height=size;
		// Example: scale 0.8 and size 100 give an 80-pixel icon area; the offsets become
		// (100-80)*0.5 = 10, so the icon is centred.
		scaledHeight=scaledWidth=spec.scale*size;
		offsetX=offsetY=(size-scaledHeight)*0.5F;

		r=spec.source.resources;

		final ArrayList<String> layerNames=spec.layerNames;
		final ArrayList<Drawable> out=new ArrayList<>();
		// Layers whose names do not resolve are dropped, so the list may be shorter than
		// layerNames.
		for (int i=0, count=layerNames.size(); i<count; i++) {
			Drawable image=loadDrawable(layerNames.get(i));
			if (image!=null) image.setBounds(0, 0, width, height);
			if (image!=null) out.add(image);
		}
		layers=out;

		final String overlayName=spec.overlayName;
		Drawable overlay=null;
		if (overlayName!=null) {
			overlay=loadDrawable(overlayName);
			if (overlay!=null) overlay.setBounds(0, 0, width, height);
		}
		this.overlay=overlay;

		final String maskName=spec.maskName;
		mask=maskName!=null ? BitmapFactory.decodeResource(r, r.getIdentifier(maskName, "drawable", spec.source.packageName)) : null;

		// When the pack supplies nothing at all, compose skips work and returns null.
		empty=layers.isEmpty() && mask==null && overlay==null;
	}

	public final BitmapIconDrawable compose(Context c, Drawable icon, KeyedValue cn2) {
		final int height=this.height, width=this.width;
		if (!empty) {
			final Bitmap out;
			try {
				// Running out of memory for the canvas bitmap yields null instead of failing.
				out=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError e) {
				return null;
			}
			final Canvas ca=new Canvas(out);

			final ArrayList<Drawable> layers=this.layers;
			{
				// With several backgrounds, the key's hash picks one, so the same key always gets
				// the same background; for example, hash 7 with 3 layers selects index 1.
				final Drawable image=layers.size()<=1 ? (Drawable) CollectionsHelper.firstOrNull(layers) : layers.get(Math.abs(cn2.value.hashCode())%layers.size());
				if (image!=null) image.draw(ca);
			}

			final float offsetX=this.offsetX, offsetY=this.offsetY;
			final int left=(int)offsetX, top=(int)offsetY, right=(int)(scaledWidth+offsetX), bottom=(int)(scaledHeight+offsetX);
			icon.setBounds(left, top, right, bottom);
			// The icon is drawn on its own bitmap so the mask erases only icon pixels, not the
			// background already on ca.
			final Bitmap b=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			final Canvas ca2=new Canvas();
			ca2.setBitmap(b);
			icon.setBounds(left, top, right, bottom);
			icon.draw(ca2);

			final Bitmap mask=this.mask;
			if (mask!=null) {
				final Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
				// DST_OUT removes icon pixels wherever the scaled mask is opaque.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
				ca2.drawBitmap(Bitmap.createScaledBitmap(mask, width, height, false), 0, 0, paint);
			}

			final Resources r=c.getResources();
			final BitmapDrawable coloredIcon=new BitmapDrawable(r, b);
			coloredIcon.setBounds(0, 0, width, height);
			// The masked icon is composited over the background, and the overlay is drawn last so
			// it sits on top.
			coloredIcon.draw(ca);

			if (overlay!=null) overlay.draw(ca);

			return new BitmapIconDrawable(out);
		}
		return null;
	}

	/**
	 * Returns null when the name has no drawable in the pack or the lookup throws
	 * NotFoundException.
	 */
	public final Drawable loadDrawable(String name) {
		final Resources r=this.r;
		Drawable d=null;

		try {
			final int id=r.getIdentifier(name, "drawable", spec.source.packageName);
			if (id!=0) {
				final ThreadLocal tempValue=ResourcesHelper.tempValue;
				d=r.getDrawable(id, null);
			}

		} catch (Resources.NotFoundException ignored) {}

		// Adaptive icons are rewrapped as an AdaptiveIconLayer built from their background and
		// foreground parts.
		return d instanceof AdaptiveIconDrawable ? new AdaptiveIconLayer(((AdaptiveIconDrawable)d).getBackground(), ((AdaptiveIconDrawable)d).getForeground(), true, 8) : d;
	}
}
