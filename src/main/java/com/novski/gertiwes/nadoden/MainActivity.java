/*
 * Builds the home screen: a skins list filled from GalleryFragment's name and image arrays, and a
 * two-tab bar whose clicks go through Navigation's Controller to show. Tapping a list row adds a
 * GalleryFragment for that position to the frame and to the back stack. Switching tabs first
 * empties the back stack. Only the Favourites tab puts content in the frame, and the list is
 * visible only on the Skins tab.
 */
package com.novski.gertiwes.nadoden;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.novski.gertiwes.R;

import adapters.ItemAdapter;
import app.skins.FavouritesFragment;
import app.skins.GalleryFragment;

// The start: the title, the frame the screens go into, and two tabs, Skins (0) and Favourites (1).
public class MainActivity extends AppCompatActivity {
    public TextView titleView;
    public final Navigation navigation = new Navigation();
    public ListView skinsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        titleView = findViewById(R.id.title);
        titleView.setText(R.string.app_name);
        // Tabs must be set before the first select, which loops over navigation.tabs.
        navigation.tabs = new View[]{findViewById(R.id.tab_skins), findViewById(R.id.tab_favourites)};
        for (int i = 0; i < navigation.tabs.length; i++) {
            int index = i;
            navigation.tabs[i].setOnClickListener(v -> navigation.controller.select(index, true));
        }
        // Without notify, show is not called here. That matters because show touches skinsList,
        // which is still null until it is looked up below.
        navigation.controller.select(0, false);

        skinsList = findViewById(R.id.skins);
        // A throwaway GalleryFragment is made to read its skinResourceIds instance field; the
        // adapter pairs those ids by index with the static characterNames.
        skinsList.setAdapter(new ItemAdapter(this, GalleryFragment.characterNames,
                new GalleryFragment().skinResourceIds));
        skinsList.setOnItemClickListener((parent, view, position, id) -> {
            Bundle args = new Bundle();
            args.putInt("imageIndex", position);
            GalleryFragment fragment = new GalleryFragment();
            fragment.setArguments(args);
            // The add is put on the back stack, so back removes the skin screen and reveals
            // whatever was under it, either the list or the favourites screen.
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(getString(R.string.xniytrebgo))
                    .add(R.id.frame, fragment).commit();
        });
    }

    // Shows text to the user as a toast.
    public static void showMessage(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    // Shows tab index: the skins list, or the favourites screen in the frame.
    private void show(int index) {
        FragmentManager manager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, so skin screens
        // opened from either tab are gone before the tab's content is set.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction transaction = manager.beginTransaction();
        if (index == 1) {
            transaction.replace(R.id.frame, new FavouritesFragment());
        } else {
            // Skins tab: any fragment left in the frame, such as the favourites screen, is removed
            // so the list shows through.
            Fragment shown = manager.findFragmentById(R.id.frame);
            if (shown != null) {
                transaction.remove(shown);
            }
            titleView.setText(R.string.app_name);
        }
        transaction.commit();
        skinsList.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
    }

    // The bar of tabs.
    public class Navigation {
        public View[] tabs;
        public final Controller controller = new Controller();
    }

    public class Controller {
        // Marks tab index as the selected one; with notify it also shows that tab.
        public void select(int index, boolean notify) {
            for (int i = 0; i < navigation.tabs.length; i++) {
                navigation.tabs[i].setSelected(i == index);
            }
            if (notify) {
                show(index);
            }
        }
    }
}
