package com.dalsalor.guardian.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Hands a phone number or QQ number to the dialer or the QQ app.
 */
public class IntentUtils {

    /**
     * Opens the dialer with the number filled in; it does not call by itself, so no permission is
     * needed.
     */
    public static void dialPhone(Context context, String phone) {
        // A null or empty number does nothing and shows no toast.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        start(context, intent, "没有可拨号的应用");
    }

    /**
     * Opens a chat with the QQ number in the QQ app.
     */
    public static void openQQChat(Context context, String qq) {
        if (TextUtils.isEmpty(qq)) {
            return;
        }
        // This only resolves when an installed app handles the mqqwpa scheme. Otherwise start()
        // shows the install-QQ toast.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        start(context, intent, "请先安装QQ");
    }

    private static void start(Context context, Intent intent, String failMessage) {
        // From a non-Activity context a new task is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, failMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
