/*
 * Keeps a static handle to the running Application, so code without a Context, such as ApiClient
 * and isOnline, can reach resources and system services.
 */
package com.chessgameprimeapp9.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GameApp extends Application {

    public static GameApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * True only when an active network exists and reports that it is connected.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
