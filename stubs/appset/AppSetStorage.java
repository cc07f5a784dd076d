// Stand-in for a Play services app set internal (only the public appset API is served).
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** The app's own app set ID, made once and kept in shared preferences; used without Play services. */
public final class AppSetStorage implements AppSetIdClient {
    public static AppSetStorage instance;
    private final SharedPreferences preferences;

    public AppSetStorage(Context context) {
        preferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized Task<AppSetIdInfo> getAppSetIdInfo() {
        String id = preferences.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("app_set_id", id).apply();
        }
        return Tasks.forResult(new AppSetIdInfo(id, AppSetIdInfo.SCOPE_APP));
    }
}
