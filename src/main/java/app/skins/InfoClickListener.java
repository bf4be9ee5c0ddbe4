package app.skins;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.novski.gertiwes.R;

// The info button: a dialog that tells how to use a saved skin.
public class InfoClickListener implements View.OnClickListener {
    public final GalleryFragment fragment;

    public InfoClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(R.string.info_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
