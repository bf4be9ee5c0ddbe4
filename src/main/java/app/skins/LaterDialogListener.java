/*
 * Handles the share prompt's negative button by writing the download countdown back into the
 * preferences it was given.
 */
package app.skins;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.novski.gertiwes.R;

// Later in the share prompt: the prompt comes back after cerezskokret more downloads.
public class LaterDialogListener implements DialogInterface.OnClickListener {
    public final GalleryFragment fragment;
    public final SharedPreferences preferences;

    public LaterDialogListener(GalleryFragment fragment, SharedPreferences preferences) {
        this.fragment = fragment;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The reset value is parsed from a string resource, so a non-numeric value would throw
        // NumberFormatException; apply saves asynchronously.
        preferences.edit().putInt("key_download_click_count",
                Integer.parseInt(fragment.getString(R.string.cerezskokret))).apply();
    }
}
