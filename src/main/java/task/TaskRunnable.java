/*
 * Wraps a runnable together with an activity and a type code. Only code 8 does anything: it posts
 * next to the activity's UI thread. Any other code drops next.
 */
package task;

import android.app.Activity;

public final class TaskRunnable implements Runnable {

    private final Activity activity;
    private final int type;
    private final Runnable next;

    public TaskRunnable(Activity activity, int type, Runnable next) {
        this.activity = activity;
        this.type     = type;
        this.next     = next;
    }

    @Override
    public void run() {
        switch (type) {
            case 8: // hand on to the UI thread
                activity.runOnUiThread(next);
                break;
        }
    }
}
