package app.skins;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// The promo's download button: the store's search for the title of the promo shown.
public class PromoDownloadClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;

    public PromoDownloadClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String title = fragment.getString(fragment.currentSkin.titleResId);
        fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/search?c=apps&q=" + Uri.encode(title))));
    }
}
