/*
 * Named Feature descriptors, each at version 1, plus an array that collects all of them in
 * declaration order.
 */
package app.cast;

import com.google.android.gms.common.Feature;

public abstract class CastFeatures {
  /**
   * All thirteen descriptors use version 1L. The array holds these same objects, so changing a
   * constant's version changes what the array entry refers to.
   */
  public static final Feature clientSideLogging = new Feature("client_side_logging", 1L);
  public static final Feature cxlessClientMinimal = new Feature("cxless_client_minimal", 1L);
  public static final Feature cxlessCafControl = new Feature("cxless_caf_control", 1L);
  public static final Feature moduleFlagControl = new Feature("module_flag_control", 1L);
  public static final Feature discoveryHintSupply = new Feature("discovery_hint_supply", 1L);
  public static final Feature relayCastingSetActiveAccount = new Feature("relay_casting_set_active_account", 1L);
  public static final Feature analyticsProtoEnumTranslation = new Feature("analytics_proto_enum_translation", 1L);
  public static final Feature integerToIntegerMap = new Feature("integer_to_integer_map", 1L);
  public static final Feature relayCastingSetRemoteCastingMode = new Feature("relay_casting_set_remote_casting_mode", 1L);
  public static final Feature getRelayAccessToken = new Feature("get_relay_access_token", 1L);
  public static final Feature getCastSettings = new Feature("get_cast_settings", 1L);
  public static final Feature setBundleSetting = new Feature("set_bundle_setting", 1L);
  public static final Feature getClientUpdatedInfo = new Feature("get_client_updated_info", 1L);
  /**
   * Static fields initialize in textual order, so this array must stay below the thirteen
   * constants; placed above them, it would hold nulls. A new Feature declared above must also be
   * appended here to be included.
   */
  public static final Feature[] allFeatures = new Feature[]{clientSideLogging, cxlessClientMinimal, cxlessCafControl, moduleFlagControl, discoveryHintSupply, relayCastingSetActiveAccount, analyticsProtoEnumTranslation, integerToIntegerMap, relayCastingSetRemoteCastingMode, getRelayAccessToken, getCastSettings, setBundleSetting, getClientUpdatedInfo};
}
