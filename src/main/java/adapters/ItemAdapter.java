/*
 * Feeds a list view one row for each entry of names, pairing names[i] with images[i]. The row
 * count comes from names alone, so images must be at least as long, or binding a row past its end
 * throws.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.novski.gertiwes.R;

// Rows of skins, each with its thumbnail and its name; names and images run in parallel.
public class ItemAdapter extends BaseAdapter {
    public final Context context;
    public final String[] names;
    public final int[] images;

    public ItemAdapter(Context context, String[] names, int[] images) {
        this.context = context;
        this.names = names;
        this.images = images;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list offers one; otherwise item_skin is inflated with
        // attachToRoot false, because the list view attaches its rows itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_skin, parent, false);
        ((ImageView) row.findViewById(R.id.thumbnail)).setImageResource(images[position]);
        ((TextView) row.findViewById(R.id.name)).setText(names[position]);
        return row;
    }
}
