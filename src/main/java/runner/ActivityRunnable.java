/*
 * Holds a type code and a target object, and does that code's work when run. Code 1 is the only
 * case, so any other code does nothing. For code 1 the target has to be a NoConnectionActivity, or
 * the cast throws.
 */
package runner;

import android.content.Intent;

import com.chessgameprimeapp9.app.GameApp;
import com.chessgameprimeapp9.app.ui.NoConnectionActivity;
import com.chessgameprimeapp9.app.ui.home.HomeActivity;

public final class ActivityRunnable implements Runnable {

    private final int type;
    private final Object target;

    public ActivityRunnable(int type, Object target) {
        this.type   = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 1: { // NoConnectionActivity — back home once online
                NoConnectionActivity na = (NoConnectionActivity) target;
                // When online, it opens home and finishes this screen so the screen leaves the
                // back stack. When still offline, it shows the "no_internet" status again.
                if (GameApp.isOnline()) {
                    na.startActivity(new Intent(na, HomeActivity.class));
                    na.finish();
                } else {
                    na.showStatus("no_internet");
                }
                break;
            }
        }
    }
}
