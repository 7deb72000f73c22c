/*
 * Builds the single Retrofit-backed ApiService on first use and returns that same object to every
 * later caller. Replies come back on the main thread, so callbacks such as ResponseCallback can
 * update views directly.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.chessgameprimeapp9.app.GameApp;
import com.chessgameprimeapp9.app.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    private static ApiService service;

    /** One Retrofit instance; its callbacks are delivered on the main looper. */
    public static synchronized ApiService get() {
        // GameApp.onCreate must have set GameApp.instance before the first call.
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(GameApp.instance.getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
