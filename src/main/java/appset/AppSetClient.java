package appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import h3.l_2;

import r3.fg0;

public final class AppSetClient extends g3.c_2<g3.a_2.d_2.c_2> implements b3.a_2 {

    public static final AppSetClientFactory CLIENT_FACTORY;
    public static final g3.a_2<g3.a_2.d_2.c_2> API;

    public final Context context;
    public final f3.f_2 availability;

    public AppSetClient(Context context, f3.f_2 availability) {
        super(context, API, g3.a_2.d_2.a, g3.c_2.a_2.c);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final c4.g_2<b3.b_2> a() {
        // The service is only called when c returns 0 for minimum 212800000, the value
        // AppSetServiceClient.h reports.
        if (availability.c(context, 212800000) == 0) {

            l_2.a_2 builder = new l_2.a_2();
            builder.c = new f3.d_2[]{b3.g_2.a};
            builder.a = new fg0(this, 11);
            builder.b = false;
            builder.d = 27601;
            return c(0, builder.a());
        } else {
            // Play services is missing or too old for the app set API
            return c4.j_2.a(new g3.b_2(new Status(17, null)));
        }
    }

    static {
        // The key, factory and API are built once per class load and shared by every AppSetClient.
        g3.a_2.g_2 clientKey = new g3.a_2.g_2<>();
        CLIENT_FACTORY = new AppSetClientFactory();
        API = new g3.a_2<>("AppSet.API", CLIENT_FACTORY, clientKey);
    }



}
