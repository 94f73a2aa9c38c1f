// Stand-in for Google Mobile Ads' RewardItem (the app only passes it on).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
