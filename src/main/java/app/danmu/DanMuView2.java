package app.danmu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * One danmaku item: an optional round avatar and title image, the text with its size, colour and
 * padding, and a background drawable padded around them. {@code top} is its line on the surface,
 * {@code left} the gap kept before it when it enters from the right edge, and {@code x} its current
 * offset while it scrolls (NaN until it has entered).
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
    private boolean clickable;
    private int textSize;
    private int textColor;
    private int drawPadding;
    private CharSequence text = "";
    private Drawable backgroundDrawable;
    private int backgroundPaddingLeft;
    private int backgroundPaddingTop;
    private int backgroundPaddingRight;
    private int backgroundPaddingBottom;
    private float x = Float.NaN;

    public int getPriority() { return priority; }
    public void setPriority(int value) { priority = value; }
    public int getLeft() { return left; }
    public void setLeft(int value) { left = value; }
    public int getTop() { return top; }
    public void setTop(int value) { top = value; }
    public int getAvatarWidth() { return avatarWidth; }
    public void setAvatarWidth(int value) { avatarWidth = value; }
    public int getAvatarHeight() { return avatarHeight; }
    public void setAvatarHeight(int value) { avatarHeight = value; }
    public Bitmap getAvatarBitmap() { return avatarBitmap; }
    public void setAvatarBitmap(Bitmap value) { avatarBitmap = value; }
    public int getBarrageTitleWidth() { return barrageTitleWidth; }
    public void setBarrageTitleWidth(int value) { barrageTitleWidth = value; }
    public int getBarrageTitleHeight() { return barrageTitleHeight; }
    public void setBarrageTitleHeight(int value) { barrageTitleHeight = value; }
    public Bitmap getBarrageBitmap() { return barrageBitmap; }
    public void setBarrageBitmap(Bitmap value) { barrageBitmap = value; }
    public int getBarrageTitleTextLeft() { return barrageTitleTextLeft; }
    public void setBarrageTitleTextLeft(int value) { barrageTitleTextLeft = value; }
    public boolean isClickable() { return clickable; }
    public void setClickable(boolean value) { clickable = value; }
    public int getTextSize() { return textSize; }
    public void setTextSize(int value) { textSize = value; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int value) { textColor = value; }
    public int getDrawPadding() { return drawPadding; }
    public void setDrawPadding(int value) { drawPadding = value; }
    public CharSequence getText() { return text; }
    public void setText(CharSequence value) { text = value == null ? "" : value; }
    public Drawable getBackgroundDrawable() { return backgroundDrawable; }
    public void setBackgroundDrawable(Drawable value) { backgroundDrawable = value; }
    public int getBackgroundPaddingLeft() { return backgroundPaddingLeft; }
    public void setBackgroundPaddingLeft(int value) { backgroundPaddingLeft = value; }
    public int getBackgroundPaddingTop() { return backgroundPaddingTop; }
    public void setBackgroundPaddingTop(int value) { backgroundPaddingTop = value; }
    public int getBackgroundPaddingRight() { return backgroundPaddingRight; }
    public void setBackgroundPaddingRight(int value) { backgroundPaddingRight = value; }
    public int getBackgroundPaddingBottom() { return backgroundPaddingBottom; }
    public void setBackgroundPaddingBottom(int value) { backgroundPaddingBottom = value; }
    public float getX() { return x; }
    public void setX(float value) { x = value; }
}
