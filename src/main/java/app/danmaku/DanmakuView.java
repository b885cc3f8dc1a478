/*
 * Builds a layer, metrics, ticker and dispatcher and forwards calls to them: items go to the
 * dispatcher, size changes to both metrics and layer, and drawing to the ticker. The running flag
 * lets start take effect only once until release clears it.
 */
package app.danmaku;

import android.content.Context;
import android.graphics.Canvas;

import app.danmaku.engine.Dispatcher;
import app.danmaku.engine.Layer;
import app.danmaku.engine.Metrics;
import app.danmaku.engine.Ticker;
import app.danmaku.item.Callback;
import app.text.TextStyler;
import app.ui.Recyclable;
import app.danmaku.style.ChartRenderer;

public class DanmakuView
{
  public Dispatcher dispatcher;
  public Layer layer;
  public Metrics metrics;
  public Ticker ticker;
  public boolean running;

  public DanmakuView(Context context, Recyclable recyclable)
  {
    // Layer and metrics are created first because the ticker and dispatcher are handed them.
    layer = new Layer(context);
    metrics = new Metrics(context);
    ticker = new Ticker(layer, recyclable);
    dispatcher = new Dispatcher(metrics, layer);
  }

  public void addItem(int index, Callback item) {
    dispatcher.add(index, item);
  }

  public void resize(int width, int height) {
    metrics.setSize(width, height);
    layer.resize(width, height);
  }

  public void draw(Canvas canvas) {
    ticker.draw(canvas);
  }

  public void release() {
    running = false;
    ticker.reset();
    dispatcher.release();
    layer = null;
  }

  public void setStyle(ChartRenderer renderer) {
    layer.setRenderer(renderer);
  }

  public void setListener(TextStyler styler) {
    metrics.setStyler(styler);
  }

  public void start() {
    // Repeated start calls do nothing while running, so the ticker and dispatcher are started
    // once.
    if (!running) {
      running = true;
      ticker.start();
      dispatcher.start();
    }
  }
}
