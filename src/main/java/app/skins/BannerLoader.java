package app.skins;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

// Posted on ad_view_container: makes the banner for the activity, puts it into the container,
// keeps it in fragment.adView for the lifecycle callbacks and loads an ad request on it.
public class BannerLoader implements Runnable {
    public final GalleryFragment fragment;
    public final String unitId;

    public BannerLoader(GalleryFragment fragment, String unitId) {
        this.fragment = fragment;
        this.unitId = unitId;
    }

    @Override
    public void run() {
        AdView adView = new AdView(fragment.getActivity());
        adView.setAdUnitId(unitId);
        fragment.adContainer.removeAllViews();
        fragment.adContainer.addView(adView);
        fragment.adView = adView;
        adView.loadAd(new AdRequest.Builder().build());
    }
}
