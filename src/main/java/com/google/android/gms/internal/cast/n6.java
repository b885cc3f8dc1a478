package com.google.android.gms.internal.cast;

/**
 * Implemented by the marker classes of this package (oo0oO0, oO0 ...); no caller reads a member.
 */
public interface n6 {
}
