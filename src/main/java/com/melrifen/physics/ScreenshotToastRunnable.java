/*
 * Runnable that shows a short toast with the given message in the sharer's activity;
 * ScreenshotSharer posts it through its Handler.
 */
package com.melrifen.physics;

import android.widget.Toast;

final class ScreenshotToastRunnable implements Runnable {
    final String message;
    final ScreenshotSharer sharer;

    @Override
    public final void run() {
        Toast.makeText(this.sharer.activity, this.message, Toast.LENGTH_SHORT).show();
    }

    ScreenshotToastRunnable(ScreenshotSharer screenshotSharer, String message) {
        this.sharer = screenshotSharer;
        this.message = message;
    }
}
