/*
 * Checks the home screen: the list holds all 856 skins, a tapped row opens its skin screen and
 * back returns to the list. The tabs swap the list for favourites and back again, updating the
 * selection, the title and the list's visibility.
 */
package app.skins;

import static app.skins.Screens.click;
import static app.skins.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

import com.novski.gertiwes.R;
import com.novski.gertiwes.nadoden.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsEverySkinAndATapOpensItsScreen() {
        MainActivity activity = Screens.start();
        ListAdapter skins = activity.skinsList.getAdapter();
        assertEquals(856, skins.getCount());
        // Position 855 is the last of 856, so names and images that fell out of step at the end of
        // the arrays would show up here.
        assertEquals("Zombie Princess", text(skins.getView(855, null, activity.skinsList), R.id.name));

        GalleryFragment fragment = Screens.openSkin(activity, 855);
        assertEquals("Zombie Princess", text(fragment.rootView, R.id.skinname));

        Screens.back(activity);
        // After back the frame is empty and the list is visible again.
        assertNull(Screens.shown(activity));
        assertEquals(View.VISIBLE, activity.skinsList.getVisibility());
    }

    @Test
    public void tabsSwitchBetweenSkinsAndFavourites() {
        MainActivity activity = Screens.start();
        assertTrue(Screens.openFavourites(activity) instanceof FavouritesFragment);
        assertTrue(activity.findViewById(R.id.tab_favourites).isSelected());
        assertFalse(activity.findViewById(R.id.tab_skins).isSelected());
        assertEquals("Favourites", activity.titleView.getText().toString());
        assertEquals(View.GONE, activity.skinsList.getVisibility());

        // Returning to Skins removes the favourites fragment from the frame and resets the title
        // to app_name, expected here as Girl Skins.
        click(activity.findViewById(R.id.tab_skins));
        assertNull(Screens.shown(activity));
        assertTrue(activity.findViewById(R.id.tab_skins).isSelected());
        assertEquals("Girl Skins", activity.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.skinsList.getVisibility());
    }
}
