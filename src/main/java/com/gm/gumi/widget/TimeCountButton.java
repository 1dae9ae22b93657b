/*
 * Turns a button into a sixty-second resend countdown: start() disables it, shows the seconds left
 * on each tick, and on finish puts back the first label and enables it again.
 */
package com.gm.gumi.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码按钮: start() disables it and counts 60 seconds down on its text, then restores the
 * text and enables it again.
 */
public class TimeCountButton extends Button {

    private CountDownTimer timer;
    private CharSequence text;

    public TimeCountButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A restart cancels the running timer and keeps the label saved at the first start, so
        // countdown text is never saved as the label.
        if (timer != null) {
            timer.cancel();
        } else {
            text = getText();
        }
        setEnabled(false);
        timer = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format("%d秒后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(text);
                setEnabled(true);
            }
        };
        timer.start();
    }
}
