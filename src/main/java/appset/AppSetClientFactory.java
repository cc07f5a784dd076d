package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class AppSetClientFactory extends Api.AbstractClientBuilder {


    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings b, Object f, ConnectionCallbacks c, OnConnectionFailedListener g) {
        // f must be a NoOptions or this cast throws ClassCastException.
        final Api.ApiOptions.NoOptions clientSettings = (Api.ApiOptions.NoOptions) f;
        return new AppSetServiceClient(context, looper, b, c, g);
    }
}
