package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * MessagingStyleParser's companion: the avatar of a message's sender who has no icon of their own,
 * the first letter of the name in white on a circle of color. In a group conversation's rows (small)
 * the avatar is drawn at half the large icon size, else at the large icon size (a guess).
 */
public final class MessagingStyleCompanion {

    public Drawable createIcon(Context context, SenderInfo sender, int color, boolean small) {
        int large = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        int size = Math.max(1, small ? large / 2 : large);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        CharSequence name = sender.name;
        if (name != null && name.length() > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(size / 2f);
            String letter = String.valueOf(Character.toUpperCase(name.charAt(0)));
            canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
