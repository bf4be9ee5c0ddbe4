/*
 * Drives MainActivity under Robolectric the way a user would, then idles the main looper, so
 * fragment transactions and posted work have run before the caller checks anything. The shown
 * helper returns whatever fragment is in the frame, or null while the list is showing.
 */
package app.skins;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.novski.gertiwes.R;
import com.novski.gertiwes.nadoden.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import database.FavouritesDatabaseHelper;

// The app as its users reach it: started from MainActivity, screens opened through its list and tabs.
final class Screens {
    private Screens() {
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static GalleryFragment openSkin(MainActivity activity, int index) {
        // performItemClick with a null view calls the list's item listener with the index as both
        // position and id, the same path a tap takes.
        activity.skinsList.performItemClick(null, index, index);
        ShadowLooper.idleMainLooper();
        return (GalleryFragment) shown(activity);
    }

    static FavouritesFragment openFavourites(MainActivity activity) {
        click(activity.findViewById(R.id.tab_favourites));
        // No extra idle is needed, because click has already idled the looper.
        return (FavouritesFragment) shown(activity);
    }

    static androidx.fragment.app.Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    static void back(MainActivity activity) {
        // Uses the back dispatcher, so the fragment back stack pops as it would for the system
        // back key.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void addFavourites(MainActivity activity, int... imageIndexes) {
        // Writes rows straight into the table, bypassing the skin screen. Indexes are inserted in
        // the order given, and the tests rely on that for row order.
        SQLiteDatabase database = new FavouritesDatabaseHelper(activity).getWritableDatabase();
        for (int imageIndex : imageIndexes) {
            ContentValues values = new ContentValues();
            values.put("imageindex", imageIndex);
            database.insert("Favourites", null, values);
        }
        database.close();
    }
}
