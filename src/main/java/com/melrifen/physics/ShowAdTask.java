/*
 * Background wrapper run through Anko's async context; it only posts ShowAdAction for its manager
 * to the UI thread, so the interstitial is checked and shown there.
 */
package com.melrifen.physics;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowAdTask extends Lambda implements Function1 {
    final InterstitialAdManager manager;

    @Override
    public final Object invoke(Object obj) {
        AsyncKt.uiThread((AnkoAsyncContext) obj, new ShowAdAction(this));
        return Unit.INSTANCE;
    }

    ShowAdTask(InterstitialAdManager manager) {
        super(1);
        this.manager = manager;
    }
}
