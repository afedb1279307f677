// Stand-in for Xiaomi MiMo's AdType: the ad kinds the app asks for.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_SPLASH,
    AD_INTERSTITIAL,
    AD_BANNER
}
