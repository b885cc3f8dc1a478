/*
 * Combines Api.Client with Android's ServiceConnection and adds no members.
 */
package api.client;

import android.content.ServiceConnection;

public abstract class BaseServiceConnection implements com.google.android.gms.common.api.Api.Client, ServiceConnection {}
