/*
 * Drives the favourites screen through Screens as a user would. Favourites are either saved from a
 * skin screen or written straight into the Favourites table, and then the tab is opened. Rows are
 * built by calling the adapter directly, so the checks do not wait on the list's layout pass.
 */
package app.skins;

import static app.skins.Screens.click;
import static app.skins.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.novski.gertiwes.R;
import com.novski.gertiwes.nadoden.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import database.FavouritesDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class FavouritesFragmentTest {

    /**
     * No recycled view is passed, so each call builds a fresh row through getView with its
     * listeners bound to that position.
     */
    private static View row(FavouritesFragment favourites, int position) {
        ListView list = favourites.getView().findViewById(R.id.fav_list);
        return favourites.adapter.getView(position, null, list);
    }

    @Test
    public void favouritesFromTheSkinScreenShowOnceEach() {
        MainActivity activity = Screens.start();
        GalleryFragment agil = Screens.openSkin(activity, 3);
        click(agil.rootView.findViewById(R.id.fav));
        // A second save of the same skin must not add a second row; the count of 2 below means
        // Agil once and Alphys once.
        click(agil.rootView.findViewById(R.id.fav));
        Screens.back(activity);
        GalleryFragment alphys = Screens.openSkin(activity, 5);
        click(alphys.rootView.findViewById(R.id.fav));

        FavouritesFragment favourites = Screens.openFavourites(activity);
        assertEquals(2, favourites.adapter.getCount());
        assertEquals("Agil", text(row(favourites, 0), R.id.name));
        assertEquals("Alphys", text(row(favourites, 1), R.id.name));
        // The favourites screen carries its own banner, adView4, which must already be loading.
        assertTrue(((AdView) favourites.getView().findViewById(R.id.adView4)).isLoading());
    }

    @Test
    public void eachRowNamesTheSkinOfItsOwnThumbnail() {
        MainActivity activity = Screens.start();
        // With index 20 as the only row, row 0 must show skinanimea and Anime, so the thumbnail
        // and the name come from the same index.
        Screens.addFavourites(activity, 20);
        View row = row(Screens.openFavourites(activity), 0);
        ImageView thumbnail = row.findViewById(R.id.thumbnail);
        assertEquals(R.drawable.skinanimea, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
        assertEquals("Anime", text(row, R.id.name));
    }

    @Test
    public void aTapOpensThatSkinAndBackReturns() {
        MainActivity activity = Screens.start();
        Screens.addFavourites(activity, 10, 20);
        FavouritesFragment favourites = Screens.openFavourites(activity);

        // Row 1 holds index 20, so the skin screen must name characterNames[20]. Back must then
        // restore the same favourites fragment instance, not a new one.
        click(row(favourites, 1));
        GalleryFragment skin = (GalleryFragment) Screens.shown(activity);
        assertEquals(GalleryFragment.characterNames[20], text(skin.rootView, R.id.skinname));

        Screens.back(activity);
        assertSame(favourites, Screens.shown(activity));
    }

    @Test
    public void removeTakesTheSkinOutOfListAndTable() {
        MainActivity activity = Screens.start();
        Screens.addFavourites(activity, 10, 20, 30);
        FavouritesFragment favourites = Screens.openFavourites(activity);

        // Removing row 0, index 10, must shrink the list and delete its table row. A tap on the
        // new row 0 then opens index 20, which shows that positions are renumbered after a
        // removal.
        click(row(favourites, 0).findViewById(R.id.remove));
        assertEquals(2, favourites.adapter.getCount());
        SQLiteDatabase database = new FavouritesDatabaseHelper(activity).getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT imageindex FROM Favourites WHERE imageindex = 10", null);
        assertEquals(0, cursor.getCount());
        cursor.close();
        database.close();

        click(row(favourites, 0));
        GalleryFragment skin = (GalleryFragment) Screens.shown(activity);
        assertEquals(GalleryFragment.characterNames[20], text(skin.rootView, R.id.skinname));
    }

    @Test
    public void anEmptyTableShowsTheMessage() {
        // With no rows the adapter is empty and the zapnninedo string appears as the latest toast.
        FavouritesFragment favourites = Screens.openFavourites(Screens.start());
        assertEquals(0, favourites.adapter.getCount());
        assertEquals(favourites.getString(R.string.zapnninedo), ShadowToast.getTextOfLatestToast());
    }
}
