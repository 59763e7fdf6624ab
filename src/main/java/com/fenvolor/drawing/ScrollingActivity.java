/*
 * Shows a two-column grid of 19 drawing subjects and gates some of them behind a rewarded video
 * ad. onCreate wires up the ads, the navigation drawer and the grid. populateImageDetails then
 * fills the list, and checkLockItem overlays each tile with a lock or a transparent image, based
 * on a per-index value read from the SQLite helper. A tap on a tile reads that value again and
 * does one of two things: it opens Drawing_Activity with per-subject extras, or it shows a dialog
 * whose yes button plays the rewarded video. The shared field itempos carries the tapped index
 * from the tap to the onRewarded callback, which stores the reward and unlocks that tile.
 */
package com.fenvolor.drawing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that also acts as the grid's click listener. The adapter reports taps to itemClicked
 * with the tile position.
 */
public class ScrollingActivity extends AppCompatActivity implements ClickListener {

    private RecyclerView recyclerView;

    private ImageAdapter pAdapter;
    /**
     * Backing list handed to ImageAdapter; entries are replaced by index with set and the adapter
     * is then notified for that position, so indices must stay aligned with Image_Arrays and with
     * the branches in itemClicked.
     */
    private List<Images> imagesArray = new ArrayList<>();
    private AdView mAdView;
    private DrawerLayout drawer;
    /**
     * Filled in onCreate, so it holds null until this activity has been created at least once in
     * the process.
     */
    public static String PACKAGE_NAME;
    private RelativeLayout main;
    private InterstitialAd mInterstitialAd;
    /**
     * Request code passed to requestPermissions to identify the storage-permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Index of the locked tile whose reward is pending; itemClicked sets it and onRewarded reads
     * it, and it starts at 0, so a reward arriving before any locked tap would be applied to the
     * first tile.
     */
    private int itempos = 0;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Use an activity context to get the rewarded video instance.
        MobileAds.initialize(this,getString(R.string.ADMOB_APP_ID));
        // The rewarded instance must exist before loadRewardedVideoAd and the lifecycle methods
        // below use it.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedVideoAd();

        // Cached in a static field so it can be read without a reference to this activity.
        PACKAGE_NAME = getApplicationContext().getPackageName();

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The interstitial is loaded here but this class never calls show on it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ADMOB_INT_AD));
        AdRequest interRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(interRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
        });

        // Reward flow: itemClicked records the index in itempos, the dialog's yes button calls
        // showRewardedVideo, and on completion this listener persists the reward and unlocks the
        // tile.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Records the ad's granted amount against the pending tile index, using a helper
                // that is opened and closed within this callback.
                Rewards rewards = new Rewards();
                rewards.setObjectId(itempos);
                rewards.setRewardValue(rewardItem.getAmount());
                SQLiteDBHelper dbHelper = retrieveDBInstance();
                dbHelper.updateRewardsValue(rewards);
                dbHelper.close();
                // Rebuilds the entry from Image_Arrays at the same index with the transparent
                // overlay, so the tile shows as unlocked at once, whatever amount was granted.
                imagesArray.set(itempos,
                        new Images(Image_Arrays.names[itempos],
                                Image_Arrays.icons[itempos],
                                R.drawable.transparent));
                pAdapter.notifyItemChanged(itempos);
                // Rewarded ads are single-use, so a fresh one is requested after each reward,
                // close or completion.
                loadRewardedVideoAd();
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // Because itemClicked requests a new ad on every tap, each failed load can raise
                // this toast again.
                Toast.makeText(getBaseContext(), "There are no ads available for you at the moment. Please try later again.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoCompleted() {
                loadRewardedVideoAd();
            }
        });


        // The action bar is used at once, so the toolbar has to be installed first;
        // getSupportActionBar relies on setSupportActionBar having run.
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setHomeButtonEnabled(true);

        drawer = findViewById(R.id.drawer_layout);

        // Links the toolbar's home icon to the drawer; syncState below makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
            }

            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
            }
        };

        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.syncState();


        // Drawer menu handler. Each id starts a screen, an external intent or the exit dialog, and
        // the drawer always closes afterwards.
        final NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The item is marked checked here and then unchecked below when it reports
                // checked, so the menu ends with no lasting highlight.
                navigationView.setCheckedItem(item.getItemId());
                int id = item.getItemId();
                if (id == R.id.nav_about_us) {
                    Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
                    startActivity(intent);
                } else if (id == R.id.nav_more_apps) {
                    moreapps();

                } else if (id == R.id.nav_rate_app) {
                    // The market: scheme opens the installed store app. If no activity can handle
                    // it, startActivity throws ActivityNotFoundException and the web page for the
                    // same package is opened instead.
                    String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                } else if (id == R.id.nav_share_app) {
                    // Plain-text share whose body is the share text followed by a store link built
                    // from this app's package name, offered through a system chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = getString(R.string.share_text) + " "
                            + "http://play.google.com/store/apps/details?id="
                            + getApplicationContext().getPackageName();
                    String shareSub = getString(R.string.share_text);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));

                } else if(id == R.id.nav_privacy){
                    Intent intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                    startActivity(intent);
                }
                else if (id == R.id.nav_exit) {
                    exitDialog();
                }
                if (item.isChecked()) item.setChecked(false);
                drawer.closeDrawers();
                return true;
            }
        });


        // The adapter is attached while the list is still empty; populateImageDetails and
        // checkLockItem then fill it and the final notifyDataSetChanged redraws the whole grid.
        recyclerView = findViewById(R.id.recycler_view);
        pAdapter = new ImageAdapter(imagesArray, this);
        pAdapter.setClickListener(this);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(pAdapter);
        // Must run before checkLockItem, which loops over imagesArray.size() and would do nothing
        // on an empty list.
        populateImageDetails();
        checkLockItem();
        pAdapter.notifyDataSetChanged();

        // Asks for external-storage write access at startup only when it is not already granted.
        if (!checkPermission()) {
            requestPermission();
        }

    }
    /**
     * Sets every tile's overlay from its stored reward value. Each index opens and closes its own
     * database helper through rewardValue. Entries are rebuilt from Image_Arrays.names and icons
     * at the same index, so those arrays must be in the same order as populateImageDetails and at
     * least as long.
     */
    public void checkLockItem(){
        for(int i = 0; i < imagesArray.size(); i++){
            int storedValue = rewardValue(i);
            // Threshold 2 unlocks: a stored 2 or 3 gives the transparent overlay, while 0 or 1
            // keeps the lock; the else branch covers every remaining value.
            if(storedValue >= 2){
                imagesArray.set(i,
                        new Images(Image_Arrays.names[i],
                                Image_Arrays.icons[i],
                                R.drawable.transparent));
                pAdapter.notifyItemChanged(i);
            }
            else if(storedValue < 2){
                imagesArray.set(i,
                        new Images(Image_Arrays.names[i],
                                Image_Arrays.icons[i],
                                R.drawable.lock));
                pAdapter.notifyItemChanged(i);
            }


        }
    }
    /**
     * Requests a new rewarded ad for the ad unit from resources; isLoaded in showRewardedVideo
     * stays false until this load completes.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.ADMOB_REWARDED_AD),
                new AdRequest.Builder()
                        .build());
    }

    /**
     * Builds and opens a new helper on every call; each caller closes its own when done.
     */
    public SQLiteDBHelper retrieveDBInstance() {

        // The helper is created against this activity context.
        SQLiteDBHelper dbHelper = new SQLiteDBHelper(this);

        try {

            // A failure to create the database becomes an Error, which is unchecked, so it
            // propagates out of every caller, such as rewardValue and onRewarded.
            dbHelper.createDataBase();

        } catch (IOException ioe) {

            throw new Error("Unable to create drb");

        }

        try {

            dbHelper.openDataBase();

        } catch (SQLException sqle) {
            // An open failure is only printed; the helper is still returned and the caller goes on
            // to query it.
            sqle.printStackTrace();
        }

        return dbHelper;

    }

    /**
     * Adds the 19 subjects in a fixed order, all starting with the lock overlay. The positions 0
     * to 18 set here are the keys used by checkLockItem, rewardValue and the branches of
     * itemClicked.
     */
    private void populateImageDetails() {

        Images a1 = new Images("Aphrodite",
                R.drawable.afrodite, R.drawable.lock);
        imagesArray.add(a1);

        Images a2 = new Images("Alien" ,
                R.drawable.alien, R.drawable.lock);
        imagesArray.add(a2);

        Images a3 = new Images("Angel Girl" ,
                R.drawable.angel_girl, R.drawable.lock);
        imagesArray.add(a3);

        Images a4 = new Images("Anubis The Egyptian God" ,
                R.drawable.anubis_the_egyptian_god, R.drawable.lock);
        imagesArray.add(a4);

        Images a5 = new Images("Athena Greek Goddes" ,
                R.drawable.athena_greek_goddes, R.drawable.lock);
        imagesArray.add(a5);

        Images a6 = new Images("Chinese Dragon" ,
                R.drawable.chinese_dragon, R.drawable.lock);
        imagesArray.add(a6);

        Images a7 = new Images("Cupid" ,
                R.drawable.cupid, R.drawable.lock);
        imagesArray.add(a7);

        Images a8 = new Images("Ghost" ,
                R.drawable.ghost, R.drawable.lock);
        imagesArray.add(a8);

        Images a9 = new Images("Gnome" ,
                R.drawable.gnome, R.drawable.lock);
        imagesArray.add(a9);

        Images a10 = new Images("Godzilla" ,
                R.drawable.godzilla, R.drawable.lock);
        imagesArray.add(a10);


        Images a11 = new Images("Griffin" ,
                R.drawable.griffin, R.drawable.lock);
        imagesArray.add(a11);


        Images a12 = new Images("Grim Reaper" ,
                R.drawable.grim_reaper, R.drawable.lock);
        imagesArray.add(a12);


        Images a13 = new Images("Hobbit" ,
                R.drawable.hobbit, R.drawable.lock);
        imagesArray.add(a13);


        Images a14 = new Images("Nutcracker Soldier" ,
                R.drawable.nutcracker_soldier, R.drawable.lock);
        imagesArray.add(a14);


        Images a15 = new Images("Realistic Dragon" ,
                R.drawable.realistic_dragon, R.drawable.lock);
        imagesArray.add(a15);

        Images a16 = new Images("Scarecrow" ,
                R.drawable.scarecrow, R.drawable.lock);
        imagesArray.add(a16);


        Images a17 = new Images("Shiva" ,
                R.drawable.shiva, R.drawable.lock);
        imagesArray.add(a17);



        Images a18 = new Images("Unicorn" ,
                R.drawable.unicorn, R.drawable.lock);
        imagesArray.add(a18);



        Images a19 = new Images("Zeus" ,
                R.drawable.zeus, R.drawable.lock);
        imagesArray.add(a19);

    }

    /**
     * Reads the stored reward value for one tile index through a short-lived helper that is closed
     * before returning.
     */
    public int rewardValue(int rewardId){
        SQLiteDBHelper dbHelper = retrieveDBInstance();
        int storedValue = dbHelper.getRewardValue(rewardId);
        dbHelper.close();
        return storedValue;
    }

    /**
     * Opens the unlock prompt; its yes button leads to showRewardedVideo.
     */
    public void showdialog(){
        ViewDialog alert = new ViewDialog();
        alert.showDialog(this, "Locked item! \n Watch video in order to unlock this item");
    }

    /**
     * Inner rather than static class, so the yes handler can call the enclosing activity's
     * showRewardedVideo.
     */
    public class ViewDialog {

        public void showDialog(Activity activity, String msg){
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back presses and outside touches do not close it; only the two
            // buttons dismiss it.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);

            TextView text = dialog.findViewById(R.id.text_dialog);
            text.setText(msg);


            Button no = dialog.findViewById(R.id.btn_no);
            Button yes = dialog.findViewById(R.id.btn_ok);

            // The dialog is dismissed even when no ad is loaded yet, in which case
            // showRewardedVideo does nothing and the tap has no visible effect.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRewardedVideo();
                    dialog.dismiss();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    /**
     * Records which tile the next reward applies to; see itempos.
     */
    public void itemPosition(int item){
        this.itempos = item;
    }

    /**
     * Dispatches a tile tap by position 0 to 18; any other position falls through every branch and
     * does nothing.
     */
    @Override
    public void itemClicked(View view, int position) {
        // Starts a new ad request on every tap, before the branch decides whether an ad is needed.
        loadRewardedVideoAd();

         // Each branch follows the same pattern: a stored value of exactly 1 shows the unlock
         // dialog and saves the index. Any other value, for example 0 or 2, opens
         // Drawing_Activity. For position 4 with value 1, the dialog opens and itempos becomes 4.
         // With value 2, Drawing_Activity starts with Image_Array set to athena_greek_goddes.
         if(position == 0){
             if(rewardValue(0) == 1){
                 showdialog();
                 itemPosition(0);
             }
             else{
                 // Extras passed to the drawing screen: Image_Array is the base drawable name,
                 // plus a title, an author credit and a source link.
                 Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                 intent.putExtra("Image_Array", "afrodite");
                 intent.putExtra("Title", "Aphrodite");
                 intent.putExtra("Author", "Tessa Marlow");
                 intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-aphrodite");
                 startActivity(intent);
             }
         }

        else if(position == 1){
            if(rewardValue(1) == 1){
                showdialog();
                itemPosition(1);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "alien");
                intent.putExtra("Title", "Alien");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-alien");
                startActivity(intent);
            }
        }
        else if (position == 2){
            if(rewardValue(2) == 1){
                showdialog();
                itemPosition(2);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "angel_girl");
                intent.putExtra("Title", "Angel Girl");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-an-angel-girl");
                startActivity(intent);
            }
        }
        else if (position == 3){
            if(rewardValue(3) == 1){
                showdialog();
                itemPosition(3);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "anubis_the_egyptian_god");
                intent.putExtra("Title", "Anubis The Egyptian God");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-anubis-the-egyptian-god");
                startActivity(intent);
            }
        }
        else if (position == 4){
            if(rewardValue(4) == 1){
                showdialog();
                itemPosition(4);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "athena_greek_goddes");
                intent.putExtra("Title", "Athena Greek Goddes");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-athena-greek-goddess");
                startActivity(intent);
            }
        }

        else if (position == 5){
            if(rewardValue(5) == 1){
                showdialog();
                itemPosition(5);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "chinese_dragon");
                intent.putExtra("Title", "Chinese Dragon");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-chinese-dragon");
                startActivity(intent);
            }
        }
        else if (position == 6){
            if(rewardValue(6) == 1){
                showdialog();
                itemPosition(6);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "cupid");
                intent.putExtra("Title", "Cupid");
                intent.putExtra("Author", "Ilse Brandt");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-cupid");
                startActivity(intent);
            }
        }

        else if (position == 7){
            if(rewardValue(7) == 1){
                showdialog();
                itemPosition(7);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "ghost");
                intent.putExtra("Title", "Ghost");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-ghost");
                startActivity(intent);
            }
        }
        else if (position == 8){
            if(rewardValue(8) == 1){
                showdialog();
                itemPosition(8);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "gnome");
                intent.putExtra("Title", "Gnome");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-gnome");
                startActivity(intent);
            }
        }
        else if(position == 9){
            if(rewardValue(9) == 1){
                showdialog();
                itemPosition(9);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "godzilla");
                intent.putExtra("Title", "Godzilla");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-godzilla");
                startActivity(intent);
            }
        }

        else if (position == 10){
            if(rewardValue(10) == 1){
                showdialog();
                itemPosition(10);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "griffin");
                intent.putExtra("Title", "Griffin");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-griffin");
                startActivity(intent);
            }
        }
        else if (position == 11){
            if(rewardValue(11) == 1){
                showdialog();
                itemPosition(11);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "grim_reaper");
                intent.putExtra("Title", "Grim Reaper");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-grim-reaper");
                startActivity(intent);
            }
        }

        else if (position == 12){
            if(rewardValue(12) == 1){
                showdialog();
                itemPosition(12);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "hobbit");
                intent.putExtra("Title", "Hobbit");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-hobbit");
                startActivity(intent);
            }
        }

        else if (position == 13){
            if(rewardValue(13) == 1){
                showdialog();
                itemPosition(13);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "nutcracker_soldier");
                intent.putExtra("Title", "Nutcracker Soldier");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-nutcracker-soldier");
                startActivity(intent);
            }
        }

        else if (position == 14){
            if(rewardValue(14) == 1){
                showdialog();
                itemPosition(14);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "realistic_dragon");
                intent.putExtra("Title", "Realistic Dragon");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-realistic-dragon");
                startActivity(intent);
            }
        }

        else if (position == 15){
            if(rewardValue(15) == 1){
                showdialog();
                itemPosition(15);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "scarecrow");
                intent.putExtra("Title", "Scarecrow");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-scarecrow");
                startActivity(intent);
            }
        }

        else if (position == 16){
            if(rewardValue(16) == 1){
                showdialog();
                itemPosition(16);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "shiva");
                intent.putExtra("Title", "Shiva");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-lord-shiva");
                startActivity(intent);
            }
        }

        else if (position == 17){
            if(rewardValue(17) == 1){
                showdialog();
                itemPosition(17);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "unicorn");
                intent.putExtra("Title", "Unicorn");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-realistic-unicorn");
                startActivity(intent);
            }
        }

        else if (position == 18){
            if(rewardValue(18) == 1){
                showdialog();
                itemPosition(18);
            }
            else{
                Intent intent = new Intent(getApplicationContext(), Drawing_Activity.class);
                intent.putExtra("Image_Array", "zeus");
                intent.putExtra("Title", "Zeus");
                intent.putExtra("Author", "Tessa Marlow");
                intent.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-zeus-greek-god");
                startActivity(intent);
            }
        }

    }


    /**
     * The first back press closes an open drawer; with the drawer closed it asks before quitting
     * instead of finishing at once.
     */
    @Override
    public void onBackPressed() {

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            exitDialog();
        }
    }


    /**
     * Confirmation dialog: Ok finishes this activity, and the negative button is used for rating
     * the app rather than cancelling.
     */
    private void exitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.app_name));
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage("Are You Sure You Want To Quit?");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        finish();

                    }
                });

        // Same store-app-then-web fallback as the drawer's rate item.
        builder.setNegativeButton("Rate App",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                });
        builder.show();
    }

    /**
     * Reports whether external-storage write permission is currently granted to this app.
     */
    private boolean checkPermission() {

        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.
                        WRITE_EXTERNAL_STORAGE)

                == PackageManager.PERMISSION_GRANTED)

            return true;

        else
            return false;
    }

    /**
     * Shows the system permission prompt; the answer comes back through the activity's
     * permission-result callback under PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);

    }

    /**
     * Searches the store for apps by the publisher name from resources, using the store app when
     * present.
     */
    private void moreapps() {
        String developerName = getString(R.string.developer_name);
        Uri uri = Uri.parse("market://search?q=pub:" + developerName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No store app: the same search on the store's web page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + developerName)));
        }
    }

    /**
     * Shows the ad only when a load has finished; otherwise the call is silently ignored.
     */
    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * The rewarded ad instance is paused, resumed and destroyed together with this activity, each
     * time before the matching super call.
     */
    @Override
    public void onResume(){
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause(){
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy(){
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }


}
