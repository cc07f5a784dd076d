package appset;

import android.content.Context;

public final class AppSetIdProvider implements b3.a_2 {
    public final AppSetClient client;
    public final AppSetStorage storage;
    // Implementation of the interface
    @Override
    public final c4.g_2<b3.b_2> a() {
        return client.a()
                .g(new p2.h_2(this, 12));
    }

    public AppSetIdProvider(Context context) {
        f3.f_2 availability = f3.f_2.b;
        client = new AppSetClient(context, availability);
        // Locking on the class creates the shared storage once, even across threads. The
        // application context avoids keeping a short-lived context alive.
        synchronized (AppSetStorage.class) {
            if (AppSetStorage.instance == null) {
                AppSetStorage.instance = new AppSetStorage(context.getApplicationContext());
            }
            storage = AppSetStorage.instance;
        }
    }
}
