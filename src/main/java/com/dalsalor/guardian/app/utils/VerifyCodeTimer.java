/*
 * Counts down on a TextView used as a resend button: each tick shows the whole seconds left with
 * the digits in red and blocks clicks, and the finish restores the prompt, clickability and
 * background.
 */
package com.dalsalor.guardian.app.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dalsalor.guardian.R;

public class VerifyCodeTimer extends CountDownTimer {

    private TextView textView;
    private boolean cancelled=false;

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;

    }

    public void release(){
        // After release both callbacks do nothing, so the timer may keep ticking without touching
        // the cleared view.
        cancelled=true;
        textView=null;
    }
    @Override
    public void onTick(long millisUntilFinished) {

        if(!cancelled) {
            textView.setClickable(false);
            // Seconds are truncated; for example, 59500 ms shows 59.
            int cnt = (int) (millisUntilFinished / 1000);
            textView.setText(cnt + "秒后可重新发送");
            SpannableString spannableString = new SpannableString(textView.getText().toString());
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            // The span length equals the digit count, so only the number is red.
            if (cnt >= 100)
                spannableString.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            else if(cnt>=10)
                spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            else
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    @Override
    public void onFinish() {
        if(!cancelled) {
            textView.setText("重新获取验证码");
            textView.setClickable(true);
            textView.setBackgroundResource(R.drawable.bg_identify_code_normal);
        }
    }
}
