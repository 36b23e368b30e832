package app.campaign;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;

import app.billing.listener.ResultListener;

/**
 * Counts down to endTime and reports the remaining time to the listener, only while now lies
 * inside the campaign window.
 */
public final class CampaignCountDown {
    public final long endTime;
    public final ResultListener listener;
    public final long startTime;
    // The running timer, kept so that the screen that started it can cancel it.
    private CountDownTimer timer;

    public CampaignCountDown(long startTime, long endTime, ResultListener resultListener) {
        Intrinsics.checkNotNullParameter(resultListener, "iCampaignCountDown");
        this.startTime = startTime;
        this.endTime = endTime;
        this.listener = resultListener;
    }

    public final void start() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean inWindow = false;
        // The window excludes startTime itself and endTime; outside it no timer is created and the
        // listener is never called.
        if (this.startTime + 1 <= currentTimeMillis && this.endTime > currentTimeMillis) {
            inWindow = true;
        }
        if (!inWindow) {
            return;
        }
        // Reports the remaining time as hours, minutes and seconds once per second
        cancel();
        this.timer = new CountDownTimer(this.endTime - currentTimeMillis, 1000L) {
            @Override
            public void onFinish() {
                CampaignCountDown.this.listener.onResult(0, 0, 0);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,400 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds.
                long totalSeconds = millisUntilFinished / 1000;
                int hours = (int) (totalSeconds / 3600);
                long remainingSeconds = totalSeconds - hours * 60 * 60;
                int minutes = (int) (remainingSeconds / 60);
                CampaignCountDown.this.listener.onResult(hours, minutes, (int) (remainingSeconds - minutes * 60));
            }
        }.start();
    }

    /** Stops the running countdown, if any; the listener is called no more. */
    public final void cancel() {
        if (this.timer != null) {
            this.timer.cancel();
        }
    }
}
