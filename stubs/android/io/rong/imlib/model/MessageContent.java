// Stand-in for RongCloud IMLib (not served on Maven Central): base of every message body.
// A body is encoded to bytes by encode() and rebuilt through its (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    public abstract byte[] encode();
}
