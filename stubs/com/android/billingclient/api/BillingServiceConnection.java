// Stand-in for the billing library's connection to the Play billing service: this stand-in speaks no billing protocol, so a bound service counts as unavailable.
package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BillingServiceConnection implements ServiceConnection {
    public final BillingClientImpl client;
    public final BillingClientStateListener listener;

    public BillingServiceConnection(BillingClientImpl client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = BillingClientImpl.DISCONNECTED;
        client.e.unbindService(this);
        listener.b(BillingResults.c);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = BillingClientImpl.DISCONNECTED;
        listener.a();
    }
}
