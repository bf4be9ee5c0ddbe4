package app.skins;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.novski.gertiwes.R;
import com.novski.gertiwes.nadoden.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import database.FavouritesDatabaseHelper;
import errors.ReviewException;
import logging.ServiceLogger;
import model.GalleryItem;
import review.RequestReviewFlowTask;
import review.ReviewClient;
import review.ReviewContext;
import tasks.ReviewTask;
import tasks.ReviewTaskSource;

/*
 * Part of the GalleryFragment class: the view setup, the download, favourite
 * and share actions, the page indicators and the lifecycle callbacks. It uses
 * these members declared in other parts of the class:
 *   public static final String[] characterNames
 *   public static final GalleryItem[] galleryItems
 *   public final int[] skinResourceIds
 *   public final int[] skinDrawables
 */
public class GalleryFragment extends Fragment {

    public SQLiteDatabase database;
    public ReviewClient reviewClient;
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Requires galleryItems to have at least one entry when the fragment is constructed.
     */
    public GalleryItem currentSkin = galleryItems[0];

    public View rootView;
    public int imageIndex;
    private static final int REQUEST_WRITE_PERMISSION = 112;
    public static MainActivity activity;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_PERMISSION:
                // An empty grantResults array, as when the request is cancelled, is treated the
                // same as a denial. The user is only told; the permission is not requested again
                // here.
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    MainActivity.showMessage(g(),
                            "The app was not allowed to write to your storage. Hence, frag_odnerka cannot function properly." +
                                    " Please consider granting frag_odnerka this permission");
                }

        }
    }

  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.asyadhgfdbh, container, false);
       activity = (MainActivity)g();

      String admob_unitID = j().getResources().getString(R.string.banner_ad5r);

      // Initialise AdMob
      MobileAds.initialize(activity, initializationStatus -> { });

      adContainer = rootView.findViewById(R.id.ad_view_container);
      // post() runs the loader later from the container's message queue, after this method has
      // returned.
      adContainer.post(new BannerLoader(this, admob_unitID));

      AdRequest.Builder builder = new AdRequest.Builder();
      String ima = "1";
      Bundle extrass = new Bundle();
      extrass.putString("npa", ima);
      builder.addNetworkExtrasBundle(AdMobAdapter.class, extrass);


        // imageIndex indexes characterNames, skinResourceIds and skinDrawables in parallel. It
        // must be in range for all three.
        imageIndex = this.g.getInt("imageIndex");


        final ImageView imageView =(ImageView) rootView.findViewById(R.id.imageView);
		 final TextView textView =(TextView) rootView.findViewById(R.id.skinname);
        Button download =  rootView.findViewById(R.id.download);
        Button info =  rootView.findViewById(R.id.info);

		// Set up the in-app review client and request the review flow.
      Context context = activity;
      Context applicationContext = context.getApplicationContext();
      // Falls back to the given context when there is no application context.
      applicationContext = (applicationContext != null) ? applicationContext : context;

      reviewClient = new ReviewClient(new ReviewContext(applicationContext));
      ReviewContext reviewContext = reviewClient.service;
      ServiceLogger logger = ReviewContext.logger;
      logger.info("requestInAppReview (%s)", reviewContext.packageName);
      ReviewTask reviewInfoTask;
      // Both branches produce a task, so the listener added below is attached either way. Without
      // the service client, the task carries a ReviewException.
      if (reviewContext.serviceClient == null) {
          logger.error("Play Store app is either not installed or not the official version");
          ReviewException exception = new ReviewException(-1, 1);
          reviewInfoTask = new ReviewTask<>();
          reviewInfoTask.setException(exception);
      } else {
          ReviewTaskSource source = new ReviewTaskSource();
          reviewContext.serviceClient.execute(new RequestReviewFlowTask(reviewContext, source, source), source);
          reviewInfoTask = source.task;
      }

      reviewInfoTask.addOnCompleteListener(new ReviewFlowListener(this));

  	info.setOnClickListener(new InfoClickListener(this));




        textView.setText(characterNames[imageIndex]);


        // The load needs an attached activity, so this fails early with an explicit message
        // instead of inside Glide.
        FragmentActivity sctivity = g();
        if (sctivity == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        Glide.with(sctivity).load(skinResourceIds[imageIndex]).into(imageView);

        download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Resources res = getResources();


                Bitmap bitmap = BitmapFactory.decodeResource(res,skinDrawables[imageIndex]);
                File file;
                // The file goes into a "Girl Skins" folder under the public Pictures directory,
                // which is created if it is absent.
                String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() ;
                file = new File(extStorageDirectory + "/Girl Skins");
                if(!file.exists())
                    file.mkdirs();
                FileOutputStream outStream = null;


                // The random suffix is 0 to 9999, giving names like "<name>4821.png". Repeated
                // downloads of the same skin usually get separate files.
                Random random = new Random();
                int int_random = random.nextInt(10000);

                String name;
                name = (characterNames[imageIndex] + int_random +".png");

                File file2 = new File(file, name);
                Log.i("File"," "+file2);
                // If the same suffix comes up again, the earlier file of that name is deleted and
                // replaced.
                if(file2.exists())
                    file2.delete();

                try {
                    outStream = new FileOutputStream(file2);

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.flush();
                    outStream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("path", file2.getPath());
                // The media scan indexes the new file so gallery apps list it. The completion
                // callback does nothing.
                MediaScannerConnection.scanFile(
                        g(),
                        new String[]{file2.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        }
                );
                MainActivity.showMessage(g(), getString(R.string.kusoxim));



                GalleryFragment fragment  = GalleryFragment.this;

                SharedPreferences preferences = fragment.g().getPreferences(Context.MODE_PRIVATE);

                // Ask to share the app once the remaining download count runs out.
                int clickCout = preferences.getInt("key_download_click_count",
                        Integer.parseInt(getString(R.string.cerezskokret)));
                if (clickCout > 1) {
                    clickCout--;
                    preferences.edit().putInt("key_download_click_count", clickCout).apply();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.g());
                    builder.setMessage(getString(R.string.text_dialog_message_share))
                            .setPositiveButton(getString(R.string.text_button_share), new ShareDialogListener(fragment, preferences))
                            .setNegativeButton(getString(R.string.text_button_later), new LaterDialogListener(fragment,  preferences))
                    ;
                    builder.create().show();
                }





            }
        });

        Button like =  rootView.findViewById(R.id.fav);
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every click inserts a new row, so the same imageIndex can be stored more than
                // once. The database is opened and closed on each click.
                favoriteCount++;

                database = new FavouritesDatabaseHelper(g()).getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("imageindex", imageIndex);

                database.insert("Favourites", null, values);
               database.close();




                MainActivity.showMessage(g(), (getString(R.string.zapndob) ));
            }
        });

        Button share =  rootView.findViewById(R.id.shar);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the store listing link built from this app's package name.
                String shareBody = "https://play.google.com/store/apps/details?id=" + g().getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });

        // Find image views
        final ImageView indicator1 = rootView.findViewById(R.id.indicator_1);
        final ImageView indicator2 = rootView.findViewById(R.id.indicator_2);
        final ImageView indicator3 = rootView.findViewById(R.id.indicator_3);
        final ImageView indicator4 = rootView.findViewById(R.id.indicator_4);
        final ImageView indicator5 = rootView.findViewById(R.id.indicator_5);
        ImageView[] indicators = {indicator1, indicator2, indicator3, indicator4, indicator5};

        final ImageView skinPromoImageView = rootView.findViewById(R.id.iv_promo);

        // The promo and the indicators start on the first item.
        int currentIndex = 0;
        showPromo(currentIndex, skinPromoImageView);
        updateIndicators(currentIndex, indicators);

        // Set up click listeners for left and right arrows
        final ImageView leftArrow = rootView.findViewById(R.id.iv_left);
        leftArrow.setOnClickListener(new ArrowClickListener(this,skinPromoImageView,indicators, 0));
        final ImageView rightArrow = rootView.findViewById(R.id.iv_right);
        rightArrow.setOnClickListener(new ArrowClickListener(this,skinPromoImageView,indicators, 1));
        final ImageView downloadButton = rootView.findViewById(R.id.iv_download);
        downloadButton.setOnClickListener((new PromoDownloadClickListener(this)));

        // The receiver is registered each time the view is created. M() unregisters it, so the two
        // calls must stay paired.
        g().registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


        return rootView;
    }

    // Releases the banner and the download receiver.
    @Override
    public void M() {
        // adView may still be null, so each lifecycle call checks it first.
        if (adView != null) {
            adView.destroy();
        }
        g().unregisterReceiver(downloadReceiver);
        G = true;
    }

    // Pauses the banner.
    @Override
    public void R() {
        if (adView != null) {
            adView.pause();
        }
        G = true;
    }

    // Resumes the banner.
    @Override
    public void T() {
        G = true;
      if (adView != null) {
          adView.resume();
      }
    }

    /**
     * index must be within galleryItems. currentSkin follows the promo that is shown.
     */
    public final void showPromo(int index, ImageView promoImageView) {
        currentSkin = galleryItems[index];
        promoImageView.setImageResource(currentSkin.imageResId);
    }

    /**
     * The loop runs over galleryItems.length, not indicatorIVs.length, so galleryItems must have
     * no more entries than there are indicator views (five here). If selectedIndex is outside that
     * range, every dot gets the stroke drawable.
     */
    public final void updateIndicators(int selectedIndex, ImageView[] indicatorIVs) {
        for (int i = 0; i < galleryItems.length; i++) {
            ImageView indicatorIV = indicatorIVs[i];
            if (i == selectedIndex) {
                indicatorIV.setImageResource(R.drawable.dot_background);
            } else {
                indicatorIV.setImageResource(R.drawable.worm_dot_stroke_background);
            }
        }
    }




    public int favoriteCount = 0;

    /**
     * Receives download-complete broadcasts.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        }
    };


}
