package com.google.android.gms.internal.cast;

/**
 * Type of the shared instances that the holders' OooO00o() return; no caller reads a member.
 */
public interface o6 {
}
