package appset;

import android.content.Context;
import android.os.Looper;

public final class AppSetClientFactory extends g3.a_2.a_3 {


    @Override
    public final g3.a_2.f_2 b(Context context, Looper looper, i3.c_2 b, Object f, h3.c_2 c, h3.i_2 g) {
        // f must be a g3.a_2.d_2.c_2 or this cast throws ClassCastException.
        final g3.a_2.d_2.c_2 clientSettings = (g3.a_2.d_2.c_2) f;
        return new AppSetServiceClient(context, looper, b, c, g);
    }
}
