/*
 * Robolectric test that finds the app's launcher activity through the package manager and takes it
 * through setup. It then waits for the home data to load and prints the window title followed by
 * every visible non-empty text. It extends AppTest, so StandInServer is already listening when it
 * starts.
 */
package com.chessgameprimeapp9.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.chessgameprimeapp9.app.ui.home.HomeActivity;

/** The start: `mvn -q test -Dtest=AppStart` opens the launcher and prints what its screen shows. */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first launcher match. If nothing resolves, get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // This cast fails unless the launcher activity is HomeActivity.
        HomeActivity home = (HomeActivity) activity;
        await(() -> !home.markets.isEmpty() && !home.winners.isEmpty());
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view hides its whole subtree, so the walk stops at it.
        if (view.getVisibility() != View.VISIBLE) return;
        // Text views are printed as leaves. Only view groups are descended into, depth first and
        // in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
