package app.danmu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/**
 * One barrage item as DanMuViewManager builds it: an optional title image with the sender's avatar
 * on it, then the text, over a background drawable. Sizes are in pixels. The surface moves it by
 * changing {@link #x}; {@link #draw} paints it at (x, top).
 */
public class DanMuView2 {
    private int priority;
    private int left;
    private int top;
    private int avatarWidth;
    private int avatarHeight;
    private Bitmap avatarBitmap;
    private int barrageTitleWidth;
    private int barrageTitleHeight;
    private Bitmap barrageBitmap;
    private int barrageTitleTextLeft;
    private boolean clickable = true;
    private int drawPadding;
    private CharSequence text = "";
    private Drawable backgroundDrawable;
    private int backgroundPaddingLeft;
    private int backgroundPaddingTop;
    private int backgroundPaddingBottom;
    private int backgroundPaddingRight;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /** Horizontal position on the surface; set by the surface as the item scrolls. */
    public float x;

    public void setPriority(int priority) { this.priority = priority; }
    public int getPriority() { return priority; }
    /** Gap kept before this item when it follows another one. */
    public void setLeft(int left) { this.left = left; }
    public int getLeft() { return left; }
    public void setTop(int top) { this.top = top; }
    public int getTop() { return top; }
    public void setAvatarWidth(int avatarWidth) { this.avatarWidth = avatarWidth; }
    public void setAvatarHeight(int avatarHeight) { this.avatarHeight = avatarHeight; }
    /** May arrive after the item is on screen; the next frame draws it. */
    public void setAvatarBitmap(Bitmap avatarBitmap) { this.avatarBitmap = avatarBitmap; }
    public void setBarrageTitleWidth(int barrageTitleWidth) { this.barrageTitleWidth = barrageTitleWidth; }
    public void setBarrageTitleHeight(int barrageTitleHeight) { this.barrageTitleHeight = barrageTitleHeight; }
    public void setBarrageBitmap(Bitmap barrageBitmap) { this.barrageBitmap = barrageBitmap; }
    /** Where the avatar sits inside the title image, from the title's left edge. */
    public void setBarrageTitleTextLeft(int barrageTitleTextLeft) { this.barrageTitleTextLeft = barrageTitleTextLeft; }
    public void setClickable(boolean clickable) { this.clickable = clickable; }
    public boolean isClickable() { return clickable; }
    public void setTextSize(int textSize) { textPaint.setTextSize(textSize); }
    public void setTextColor(int textColor) { textPaint.setColor(textColor); }
    public void setDrawPadding(int drawPadding) { this.drawPadding = drawPadding; }
    public void setText(CharSequence text) { this.text = text == null ? "" : text; }
    public CharSequence getText() { return text; }
    public void setBackgroundDrawable(Drawable backgroundDrawable) { this.backgroundDrawable = backgroundDrawable; }
    public void setBackgroundPaddingLeft(int padding) { backgroundPaddingLeft = padding; }
    public void setBackgroundPaddingTop(int padding) { backgroundPaddingTop = padding; }
    public void setBackgroundPaddingBottom(int padding) { backgroundPaddingBottom = padding; }
    public void setBackgroundPaddingRight(int padding) { backgroundPaddingRight = padding; }

    private int titleWidth() { return barrageBitmap != null ? barrageTitleWidth : 0; }

    private float textWidth() { return textPaint.measureText(text, 0, text.length()); }

    private float textHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public float getWidth() {
        return titleWidth() + backgroundPaddingLeft + drawPadding + textWidth() + backgroundPaddingRight;
    }

    public float getHeight() {
        float content = Math.max(textHeight(), avatarBitmap != null ? avatarHeight : 0);
        return Math.max(barrageBitmap != null ? barrageTitleHeight : 0,
                content + backgroundPaddingTop + backgroundPaddingBottom);
    }

    public void draw(Canvas canvas) {
        float height = getHeight();
        float textLeft = x + titleWidth() + backgroundPaddingLeft + drawPadding;
        if (backgroundDrawable != null) {
            // The background starts under the middle of the title image so the two join.
            int bgLeft = (int) (x + titleWidth() / 2f);
            backgroundDrawable.setBounds(bgLeft, top, (int) (x + getWidth()), (int) (top + height));
            backgroundDrawable.draw(canvas);
        }
        if (barrageBitmap != null) {
            canvas.drawBitmap(barrageBitmap, null,
                    new RectF(x, top, x + barrageTitleWidth, top + barrageTitleHeight), bitmapPaint);
        }
        if (avatarBitmap != null) {
            float avatarLeft = x + barrageTitleTextLeft;
            float avatarTop = top + (height - avatarHeight) / 2f;
            canvas.drawBitmap(avatarBitmap, null,
                    new RectF(avatarLeft, avatarTop, avatarLeft + avatarWidth, avatarTop + avatarHeight), bitmapPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = top + (height - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        canvas.drawText(text, 0, text.length(), textLeft, baseline, textPaint);
    }
}
