package androidx.compose.ui.graphics;

/**
 * Android resource ID constants for the graphics module.
 */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int hide_graphics_layer_in_inspector_tag = 0x7f0a02bd;
  }
}
