/*
 * Moves the gallery fragment's shared currentIndex through crossPromoItems, then redraws the promo
 * image and the dot indicators for the new index.
 */
package app.skins;

import android.view.View;
import android.widget.ImageView;

// The promo arrows: direction 0 shows the previous promo, 1 the next, wrapping around.
public class ArrowClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;
    public final ImageView promoImageView;
    public final ImageView[] indicators;
    public final int direction;

    public ArrowClickListener(GalleryFragment fragment, ImageView promoImageView, ImageView[] indicators,
                              int direction) {
        this.fragment = fragment;
        this.promoImageView = promoImageView;
        this.indicators = indicators;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        int count = GalleryFragment.crossPromoItems.length;
        // Stepping back adds count - 1 instead of subtracting 1, so the modulo never sees a
        // negative number: with 5 items, 0 goes to (0 + 4) % 5 = 4. Any direction other than 0
        // steps forward.
        int step = direction == 0 ? count - 1 : 1;
        fragment.currentIndex = (fragment.currentIndex + step) % count;
        fragment.showPromo(fragment.currentIndex, promoImageView);
        fragment.updateIndicators(fragment.currentIndex, indicators);
    }
}
