package app.skins;

import android.content.DialogInterface;
import android.content.SharedPreferences;

// Share in the share prompt: puts the count back as Later does, then shares the app.
public class ShareDialogListener extends LaterDialogListener {

    public ShareDialogListener(GalleryFragment fragment, SharedPreferences preferences) {
        super(fragment, preferences);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        super.onClick(dialog, which);
        fragment.shareApp();
    }
}
