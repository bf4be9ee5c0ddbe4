/*
 * Renders FavouriteItem rows and forwards taps on a row, or on its remove control, by position to
 * the two listeners given at construction. What a tap or a removal does is left entirely to those
 * listeners.
 */
package favourites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.novski.gertiwes.R;

import java.util.List;

// Rows of favourites over the list it is handed: thumbnail, name and a remove control.
public class FavouritesAdapter extends ArrayAdapter<FavouriteItem> {
    public final FavouriteItem.ItemClickListener itemClickListener;
    public final ItemRemovalListener itemRemovalListener;

    public FavouritesAdapter(Context context, List<FavouriteItem> items,
                             FavouriteItem.ItemClickListener itemClickListener,
                             ItemRemovalListener itemRemovalListener) {
        // Resource id 0 is passed because getView inflates item_favourite itself, so
        // ArrayAdapter's own inflation is never used.
        super(context, 0, items);
        this.itemClickListener = itemClickListener;
        this.itemRemovalListener = itemRemovalListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_favourite, parent, false);
        FavouriteItem item = getItem(position);
        ((ImageView) row.findViewById(R.id.thumbnail)).setImageResource(item.imageResId);
        ((TextView) row.findViewById(R.id.name)).setText(item.name);
        // Both listeners are set again on every bind, so a recycled row reports its current
        // position rather than the one it was first built for.
        row.setOnClickListener(v -> itemClickListener.onItemClick(position));
        row.findViewById(R.id.remove).setOnClickListener(v -> itemRemovalListener.onItemRemoved(position));
        return row;
    }

    // Told when the remove control of the row at position is tapped.
    public interface ItemRemovalListener {
        void onItemRemoved(int position);
    }
}
