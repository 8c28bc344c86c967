/*
 * Turns a named broadcast into a call to onCallBackPressed. A subclass calls onCreateAbs with an
 * action name to register a receiver on its Context, then onDestroyAbs to unregister it.
 * sendBroadcastReceiver fires that action from any caller that has a Context.
 */
package com.dalsalor.guardian.mvp.model.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class OnBackPressedAbs {
    private static final String TAG = "OnBackPressedAbs";

    private Context mContext;

    /**
     * Null means no receiver is registered; unregisterInitListener resets it so a later
     * onCreateAbs builds a new receiver.
     */
    public BroadcastReceiver mOnBackPressedListener = null;

    public OnBackPressedAbs(Context context) {
        this.mContext = context;
    }

    /**
     * Sends an Intent that carries only the action, so receivers can match only on that name.
     */
    public static void sendBroadcastReceiver(Context context, String actionName) {
        Intent intent = new Intent();
        intent.setAction(actionName);
        context.sendBroadcast(intent);
    }

    public abstract void onCallBackPressed();

    public void onCreateAbs(String actionName) {
        registerInitListener(actionName);
    }

    public void onDestroyAbs() {
        unregisterInitListener();
    }

    protected void registerInitListener(final String actionName) {
        if (null == mOnBackPressedListener) {
            mOnBackPressedListener = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (actionName.equals(action)) {
                        onCallBackPressed();
                    }
                }
            };
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actionName);
        mContext.registerReceiver(mOnBackPressedListener, intentFilter);
    }

    protected void unregisterInitListener() {
        // The null check makes a second onDestroyAbs, or one without onCreateAbs, do nothing
        // instead of calling unregisterReceiver on a receiver that was never registered.
        if (null != mOnBackPressedListener) {
            mContext.unregisterReceiver(mOnBackPressedListener);
            mOnBackPressedListener = null;
        }
    }


}
