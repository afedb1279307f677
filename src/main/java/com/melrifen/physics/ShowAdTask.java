package com.melrifen.physics;

final class ShowAdTask extends c.d.b.h implements c.d.a.b_2 {
    final InterstitialAdManager manager;

    @Override
    public final Object a(Object obj) {
        org.a.a.a_2 asyncContext = (org.a.a.a_2) obj;
        org.a.a.b_2.a(asyncContext, (c.d.a.b_2) new ShowAdAction(this));
        return c.k.a;
    }

    ShowAdTask(InterstitialAdManager interstitialAdManager) {
        super(1);
        this.manager = interstitialAdManager;
    }
}
