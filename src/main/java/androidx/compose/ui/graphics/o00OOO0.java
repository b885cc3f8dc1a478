/*
 * Declares an abstract class holding one static no-argument method with an empty body, so it reads
 * or changes no state and any call order works.
 */
package androidx.compose.ui.graphics;

public abstract class o00OOO0 {
  /** Does nothing. */
  public static void OooO00o() {}
}
