package unnamed;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;

public final class ConsentInfoProvider implements Producer {
    @Override
    public final Object invoke() {
        final Context ctx = AppHolder.Accessor.getInstance();

        // A fresh lookup runs on every invoke. The result is not cached here.
        Object consentInformation = zza.鬤(ctx).驐();

        return consentInformation;
    }
}
