/*
 * A lazily created singleton that turns report arguments into a Bundle through
 * ReportBundleBuilder. Each resulting bundle is handed to the ReportDispatcher singleton.
 */
package app.report;

import android.os.Bundle;

import app.bytes.ReportBundleBuilder;

public class ReportManager {
  public static ReportManager instance;

  /**
   * The method is synchronized so that threads calling it at the same time all get the same
   * instance. The instance field is public, so it can also be replaced directly.
   */
  public static synchronized ReportManager getInstance() {
    if (instance == null) {
      instance = new ReportManager();
    }

    return instance;
  }

  public void reportStatus(int statusCode, final String productId, final String versionId, final String queueId, final String timeout, final Long rtt, final int bytesReceived, final int bytesSent, final String ip) {
  }

  public void reportBundle(String productVersion, String category, String eventKey, String eventValue, String extra, String key) {
    // The builder's parameter order differs from this method's: extra comes before category, which
    // comes before key.
    final Bundle b = ReportBundleBuilder.buildBundle(productVersion, eventKey, eventValue, extra, category, key);

    // The category is passed as the dispatch routing argument along with true. The two event
    // methods below pass productVersion and false instead.
    ReportDispatcher.getInstance().dispatch(b, category, true);
  }

  public void reportEventShort(String sdkVersion, String productVersion, String category, String eventKey, String eventValue, String extra, String key, String iva) {
    // The short form puts key in the builder's eighth slot and iva in the ninth, leaving the
    // seventh, tenth, eleventh and twelfth slots as "".
    final Bundle b = ReportBundleBuilder.buildEventBundle(sdkVersion, eventKey, eventValue, category, productVersion, extra, "", key, iva, "", "", "");
    ReportDispatcher.getInstance().dispatch(b, productVersion, false);
  }
  public void reportEventFull(String sdkVersion, String productVersion, String category, String eventKey, String eventValue, String extra, String key, String iii, String dbg, String iva) {
    // The full form puts key in the seventh slot, iii, dbg and iva in the last three, and leaves
    // the eighth and ninth slots empty.
    final Bundle b = ReportBundleBuilder.buildEventBundle(sdkVersion, eventKey, eventValue, category, productVersion, extra, key, "", "", iii, dbg, iva);
    ReportDispatcher.getInstance().dispatch(b, productVersion, false);
  }
}
