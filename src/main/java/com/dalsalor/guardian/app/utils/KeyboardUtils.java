/*
 * Hides the soft keyboard for the window that holds the given view, using the input method service
 * from ContextHolder's application context.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    public static void hideKeyboard(final View focusedView) {
        InputMethodManager imm = (InputMethodManager) ContextHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }
}
