/*
 * Drops repeat clicks on the same view that come within one second of the last accepted one; a
 * click on a different view passes at once.
 */
package com.dalsalor.guardian.app.utils;

import android.view.View;

import java.util.Calendar;

public abstract class SingleClickListener implements View.OnClickListener{
    private long lastClickTime = 0;
    private int lastViewId = -1;

    protected abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int currentViewId = v.getId();
        if (lastViewId != currentViewId) {
            lastViewId = currentViewId;
            lastClickTime = currentTime;
            onDebouncedClick(v);
        } else {
            // Strictly more than 1000 ms is needed; for example, clicks at 0, 500 and 1200 ms run
            // the first and third, because the dropped click does not reset the time.
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime;
                onDebouncedClick(v);
            }
        }
    }
}
