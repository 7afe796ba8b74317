/*
 * Hides the soft keyboard for the window that holds the given view, using HIDE_NOT_ALWAYS, so a
 * keyboard the user opened explicitly stays up. As a Runnable, it runs whenever it is posted or
 * called.
 */
package com.ralviria.backgroundchanger.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardRunnable implements Runnable {
    final View view;

    HideKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        ((InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
