// Stand-in for Google Mobile Ads' initialisation status, which no registry here serves.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
