// Stand-in for Google Mobile Ads' AdMob mediation adapter, which no registry here serves: only
// its class is used, as the key of an AdRequest's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
