package app.ui.action;

import android.os.CountDownTimer;

import com.chessgameprimeapp9.app.R;
import com.chessgameprimeapp9.app.ui.NoConnectionActivity;

/** Counts the retry button down each second and enables it again at the end. */
public final class ResendTimer extends CountDownTimer {

    private final NoConnectionActivity na;

    public ResendTimer(NoConnectionActivity na, long millis) {
        super(millis, 1000L);
        this.na = na;
    }

    @Override
    public void onTick(long millisLeft) {
        na.retryButton.setText(String.valueOf((millisLeft + 999) / 1000));
    }

    @Override
    public void onFinish() {
        na.retryButton.setEnabled(true);
        na.retryButton.setText(R.string.retry);
    }
}
