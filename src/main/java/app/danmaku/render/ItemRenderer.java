/*
 * Draws one item per render call: the subclass first moves the item if it is visible, then the
 * parts the item carries are drawn in a fixed order, starting with the text box so later parts
 * paint over it. All drawing shares the static textPaint and bounds, so each draw method sets the
 * color, size or style it needs before use. Every part is centred vertically on the item's y plus
 * half the placer's view height, and placed horizontally by offsets from the item's x plus margin.
 */
package app.danmaku.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import app.danmaku.LanePlacer;
import app.danmaku.item.Callback;
import app.danmaku.text.TextPaints;

public abstract class ItemRenderer extends Renderer
{
  public static TextPaint textPaint = TextPaints.getPaint();
  public static RectF bounds = new RectF();
  public boolean fixed;
  public boolean hidden;

  public void render(Canvas canvas, Callback item, LanePlacer placer) {
    // Any speed strictly between -1 and 1 truncates to 0 and hides the item, so updateIfMoving
    // then stops moving it, though its parts are still drawn.
    if ((int)item.getSpeed() == 0) {
      item.setVisible(false);
    }
    updateIfMoving(item, placer);
    if (hidden) {
      return;
    }
    // Items with mode 50 are not drawn while this renderer is fixed.
    if ((item.getMode() == 50) && (fixed)) {
      return;
    }
    drawParts(canvas, item, placer);
  }

  public void drawParts(Canvas canvas, Callback item, LanePlacer placer)
  {
    if (item.textBox != null) {
      drawTextBox(item, canvas, placer);
    }

    if (item.backgroundIcon != null) {
      drawBackgroundIcon(item, canvas, placer);
    }

    if (item.leadingIcon != null) {
      drawLeadingIcon(item, canvas, placer);
    }

    if (item.hasRing) {
      drawRing(item, canvas, placer);
    }

    if (item.trailingIcon != null) {
      drawTrailingIcon(item, canvas, placer);
    }

    if (!TextUtils.isEmpty(item.text)) {
      drawText(item, canvas, placer);
    }

    if (!TextUtils.isEmpty(item.longText))
      drawMultilineText(item, canvas, placer);
  }

  public void drawLeadingIcon(Callback item, Canvas canvas, LanePlacer placer)
  {
    // The lane centre is y truncated to int plus half the view height; the icon top sits half the
    // icon height above it.
    float top = (int)item.getY() + placer.viewHeight / 2 - item.leadingIconHeight / 2;
    float left = item.getX() + item.margin + item.leadingGap;

    bounds.set((int)left, top, (int)(left + item.leadingIconWidth), top + item.leadingIconHeight);
    canvas.drawBitmap(item.leadingIcon, null, bounds, textPaint);
  }

  public void drawBackgroundIcon(Callback item, Canvas canvas, LanePlacer placer)
  {
    float top = (int)item.getY() + placer.viewHeight / 2 - item.backgroundIconHeight / 2;
    float left = item.getX() + item.margin;

    bounds.set((int)left, top, (int)(left + item.backgroundIconWidth), top + item.backgroundIconHeight);
    canvas.drawBitmap(item.backgroundIcon, null, bounds, textPaint);
  }

  public void drawRing(Callback item, Canvas canvas, LanePlacer placer)
  {
    // The ring is centred half the leading icon's width right of x plus margin, with a radius of
    // half that icon's height.
    float centerX = item.getX() + item.margin + item.leadingIconWidth / 2;
    float centerY = item.getY() + placer.viewHeight / 2;

    // This leaves the shared paint in STROKE style, which is why the text methods set FILL
    // explicitly.
    textPaint.setColor(Color.parseColor("#E7B8FF"));
    textPaint.setStyle(Paint.Style.STROKE);
    canvas.drawCircle((int)centerX, (int)centerY, item.leadingIconHeight / 2, textPaint);
  }

  public void drawText(Callback item, Canvas canvas, LanePlacer placer)
  {
    if (TextUtils.isEmpty(item.text)) {
      return;
    }
    textPaint.setTextSize(item.textSize);
    textPaint.setColor(item.textColor);
    textPaint.setStyle(Paint.Style.FILL);

    // baseline that centers the text vertically in the lane
    float baseline = (int)item.getY() + placer.viewHeight / 2 - textPaint.ascent() / 2.0F - textPaint.descent() / 2.0F;
    // Text starts after the margin, background icon width and text gap, shifted by half of
    // contentWidth.
    float x = item.getX() + item.margin + item.backgroundIconWidth + item.textGap + item.contentWidth / 2;

    canvas.drawText(item.text.toString(), (int)x, baseline, textPaint);
  }

  public void drawTrailingIcon(Callback item, Canvas canvas, LanePlacer placer)
  {
    float top = (int)item.getY() + placer.viewHeight / 2 - item.trailingIconHeight / 2;
    float left = item.getX() + item.margin + item.backgroundIconWidth + item.textGap;

    // The trailing icon is stretched to contentWidth, the same slot the text uses.
    bounds.set((int)left, top, (int)(left + item.contentWidth), top + item.trailingIconHeight);
    canvas.drawBitmap(item.trailingIcon, null, bounds, textPaint);
  }

  public void drawMultilineText(Callback item, Canvas canvas, LanePlacer placer)
  {
    if (TextUtils.isEmpty(item.longText)) {
      return;
    }
    textPaint.setTextSize(item.longTextSize);
    textPaint.setColor(item.longTextColor);
    textPaint.setStyle(Paint.Style.FILL);

    // The layout width is the text's own desired width rounded up, so lines break only where the
    // text itself breaks.
    StaticLayout layout = new StaticLayout(item.longText, textPaint, (int)Math.ceil(Layout.getDesiredWidth(item.longText, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

    float left = item.getX() + item.margin + item.backgroundIconWidth + item.textGap + item.contentWidth + item.multilineGap;

    float top = (int)item.getY() + placer.viewHeight / 2 - layout.getHeight() / 2;

    // Save and restore keep the translation from shifting later draws on the same canvas.
    canvas.save();
    canvas.translate((int)left, top);
    layout.draw(canvas);
    canvas.restore();
  }

  public void drawTextBox(Callback item, Canvas canvas, LanePlacer placer)
  {
    // Measures longText with the shared paint's current size, which this method does not set
    // itself.
    StaticLayout layout = new StaticLayout(item.longText, textPaint, (int)Math.ceil(Layout.getDesiredWidth(item.longText, textPaint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

    int i = layout.getHeight() + item.textBoxPaddingTop + item.textBoxPaddingBottom;
    // Example: view height 100 and box height 40 put the top at y plus 30, centring the box in the
    // lane.
    float top = (placer.viewHeight - i) / 2 + item.getY();
    float left = item.getX() + item.margin + item.backgroundIconWidth - item.textBoxPaddingLeft;

    // The box runs from just left of the text slot through text gap, content, multiline gap and
    // the measured layout, padded on both sides.
    Rect rect = new Rect((int)left, (int)top, (int)(left + item.textGap + item.contentWidth + item.multilineGap + item.textBoxPaddingLeft + layout.getWidth() + item.textBoxPaddingRight), (int)(top + i));

    item.textBox.setBounds(rect);
    item.textBox.draw(canvas);
  }

  public void setFixed(boolean fixed) {
    this.fixed = fixed;
  }

  /**
   * Final, so every subclass's movement is gated on visibility and hidden items stay where they
   * are.
   */
  public final void updateIfMoving(Callback item, LanePlacer placer) {
    if (item.isVisible()) {
      updatePosition(item, placer);
    }
  }

  /**
   * Called once per render for each visible item to advance it.
   */
  public abstract void updatePosition(Callback item, LanePlacer placer);
}
