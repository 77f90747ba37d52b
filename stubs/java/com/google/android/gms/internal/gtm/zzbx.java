// Stand-in for Google Analytics' internal analytics context (not the real library): the
// application Context plus the local store that hits wait in.
package com.google.android.gms.internal.gtm;

import android.content.Context;

public final class zzbx {

    private final Context context;
    private final zzbq localStore = new zzbq();

    public zzbx(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    /** The local hit store. */
    public zzbq zzf() {
        return localStore;
    }
}
