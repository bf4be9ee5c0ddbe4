/*
 * Checks the skin screen's buttons, its promo carousel, its banner, the review request and the
 * storage permission. Each test gets a fresh activity with skin 3 opened through the list. The
 * helpers read the stored download countdown, the text shared through a chooser and the resource a
 * view's drawable was created from.
 */
package app.skins;

import static android.content.Context.MODE_PRIVATE;
import static app.skins.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.novski.gertiwes.R;
import com.novski.gertiwes.nadoden.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import database.FavouritesDatabaseHelper;

// The skin screen as MainActivity opens it, for skin 3, "Agil".
@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {
    private MainActivity activity;
    private GalleryFragment fragment;

    @Before
    public void open() {
        activity = Screens.start();
        fragment = Screens.openSkin(activity, 3);
        // Cleared so getNextStartedActivity returns only what the test's own clicks started.
        shadowOf(activity).clearNextStartedActivities();
    }

    private void click(int id) {
        Screens.click(fragment.rootView.findViewById(id));
    }

    private int downloadsLeft() {
        // A result of -1 means the key was never written; no assertion here expects it.
        return activity.getPreferences(MODE_PRIVATE).getInt("key_download_click_count", -1);
    }

    private String chooserText() {
        // Sharing goes through a chooser, and the text sits in the intent it wraps under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static int shownResource(ImageView view) {
        // Robolectric records which resource id built a drawable, so images are compared by
        // resource rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void downloadSavesTheSkinAsAPng() {
        click(R.id.download);
        // One non-empty file is expected: the skin name, one to four digits and .png, in a Girl
        // Skins folder under the public Pictures directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Girl Skins");
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().matches("Agil\\d{1,4}\\.png"));
        assertTrue(files[0].length() > 0);
        assertEquals(activity.getString(R.string.kusoxim), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadThatCannotBeWrittenIsNotReportedAsSaved() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file named Girl Skins takes the folder's place, so the save cannot be written.
        // The toast must then be download_failed, not kusoxim.
        assertTrue(new File(pictures, "Girl Skins").createNewFile());
        click(R.id.download);
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePromptComesWhenTheCountRunsOutAndShareRestoresIt() {
        // With no stored count, two downloads leave 1 and show no prompt; the third shows it.
        // Share then restores the count to 3 and starts a chooser whose text ends with the app's
        // store id.
        click(R.id.download);
        click(R.id.download);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, downloadsLeft());

        click(R.id.download);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the button's work has run before the count and started
        // activities are read.
        ShadowLooper.idleMainLooper();
        assertEquals(3, downloadsLeft());
        assertTrue(chooserText().endsWith("?id=com.novski.gertiwes"));
    }

    @Test
    public void laterRestoresTheCountWithoutSharing() {
        // A stored count of 1 makes the next download the one that brings up the prompt.
        activity.getPreferences(MODE_PRIVATE).edit().putInt("key_download_click_count", 1).apply();
        click(R.id.download);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, downloadsLeft());
        // Later must restore the count just as Share does, but must start no chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void favouriteStoresTheSkinIndex() {
        // Saving skin 3 must leave exactly one table row holding 3 and show the zapndob toast.
        click(R.id.fav);
        SQLiteDatabase database = new FavouritesDatabaseHelper(activity).getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT imageindex FROM Favourites", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(3, cursor.getInt(0));
        cursor.close();
        database.close();
        assertEquals(activity.getString(R.string.zapndob), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonOffersTheStoreLink() {
        click(R.id.shar);
        // The share button's chooser carries only the store link, with no other text.
        assertEquals("https://play.google.com/store/apps/details?id=com.novski.gertiwes", chooserText());
    }

    @Test
    public void infoButtonTellsHowToUseASkin() {
        click(R.id.info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.info_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void arrowsWrapBothWaysAndMoveTheDot() {
        ImageView promo = fragment.rootView.findViewById(R.id.iv_promo);
        ImageView first = fragment.rootView.findViewById(R.id.indicator_1);
        ImageView last = fragment.rootView.findViewById(R.id.indicator_5);
        // Before any arrow is tapped, the first indicator is the filled dot.
        assertEquals(R.drawable.dot_background, shownResource(first));

        // Left from index 0 wraps to 4, the last promo: its dot fills and the first returns to the
        // stroke dot. Right from 4 then wraps back to 0.
        click(R.id.iv_left);
        assertEquals(4, fragment.currentIndex);
        assertSame(GalleryFragment.crossPromoItems[4], fragment.currentSkin);
        assertEquals(R.mipmap.appcros5_ic, shownResource(promo));
        assertEquals(R.drawable.dot_background, shownResource(last));
        assertEquals(R.drawable.worm_dot_stroke_background, shownResource(first));

        click(R.id.iv_right);
        assertEquals(0, fragment.currentIndex);
        assertEquals(R.mipmap.appcros1_ic, shownResource(promo));
        assertEquals(R.drawable.dot_background, shownResource(first));
        assertEquals(R.drawable.worm_dot_stroke_background, shownResource(last));
    }

    @Test
    public void promoDownloadSearchesTheStoreForThePromoShown() {
        // One step right from 0 shows the second promo, whose title must be the store search term.
        click(R.id.iv_right);
        click(R.id.iv_download);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("Anime Skins", store.getData().getQueryParameter("q"));
    }

    @Test
    public void bannerGoesIntoItsContainerAndLoads() {
        // The banner has been built by the time open returns: exactly one AdView in the container,
        // the same one held in fragment.adView, with the banner_ad5r unit id.
        FrameLayout container = fragment.rootView.findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertSame(fragment.adView, banner);
        assertEquals(activity.getString(R.string.banner_ad5r), banner.getAdUnitId());
        assertTrue(banner.isLoading());
    }

    @Test
    public void reviewRequestFailsWithoutThePlayStore() {
        // With no Play Store package installed, the request made when the screen opens fails, and
        // ReviewFlowListener logs its error code, here -1, under the tag ReviewService.
        assertTrue(ShadowLog.getLogsForTag("ReviewService").stream()
                .anyMatch(log -> log.msg.equals("Review request failed, error code -1")));
    }

    @Test
    public void reviewFlowIsLaunchedWhenThePlayStoreAnswers() {
        // Installing the com.android.vending package lets the review request succeed. The log is
        // cleared so that only the request from the newly opened skin 4 screen counts.
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(playStore);
        ShadowLog.clear();
        Screens.openSkin(activity, 4);
        assertTrue(ShadowLog.getLogsForTag("ReviewService").stream()
                .anyMatch(log -> log.msg.equals("launchReviewFlow (com.novski.gertiwes)")));
    }

    @Test
    public void storagePermissionIsRequestedAndADenialIsShown() {
        // Opening the screen requested write-storage permission. Feeding a denial back through the
        // activity must produce a toast that starts with the expected text.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write to your storage."));
    }
}
