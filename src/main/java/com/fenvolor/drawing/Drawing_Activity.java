/*
 * Shows a named sequence of tutorial images in a pager and lets the user draw freehand on a paint
 * layer beside it, with pencil, eraser, stroke width, color, clear, save and zoom tools, plus a
 * floating menu for home, share, rating and the source credit. The launching intent supplies the
 * array name and the Title, Author and Link extras. The array name selects the image array in the
 * pager adapter, the zoom dialog and the page count. TOTAL_IMAGES, the last page index, drives the
 * wrap-around of the back and next buttons and the step caption. save() writes the paint view to a
 * PNG that the save, share and last-page zoom actions all use.
 */
package com.fenvolor.drawing;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Drawing_Activity extends AppCompatActivity {
    /**
     * Index of the last pager page, that is the array length minus one. It is static, so every
     * instance of this activity shares it and the latest onCreate sets it.
     */
    private static int TOTAL_IMAGES;
    /**
     * Refreshed from viewpager.getCurrentItem() by each handler before use, so a swipe that
     * bypasses the buttons is still counted.
     */
    private int currentPosition = 0;
    PaintView pv;
    protected Dialog dialog;
    protected View layout;
    /**
     * Width shown by the stroke dialog. It reaches the paint only when the dialog's OK button is
     * pressed; the paint view sets its own starting width in its constructor.
     */
    protected float stroke = 6;
    RelativeLayout reldraw;
    /**
     * Half of the seek bar position while the stroke dialog is open, copied into stroke on OK.
     */
    protected int progress;
    ViewPager viewpager;
    /**
     * Holds the page view created most recently by the adapter, which need not be the visible
     * page.
     */
    ImageView imageView;
    /**
     * Key taken from the intent; every per-array branch in this class compares against it.
     */
    String imageArrayName;
    ImageView imgpencil;
    ImageView imgeraser;
    ImageView imgstroke;
    ImageView imgclear;
    ImageView imgcolorpick;
    ImageView imgsave;
    ImageView imgzoom;
    ImageView btnback, btnnext;
    TextView txtstep;

    int count = 0;

    private FloatingActionMenu menuYellow;

    /**
     * Menus revealed one after another by the staggered animation at the end of onCreate.
     */
    private List<FloatingActionMenu> menus = new ArrayList<>();
    /**
     * Created on the main thread during construction, so the posted menu animations run on the UI
     * thread.
     */
    private Handler mUiHandler = new Handler();

    private FloatingActionButton fab1;
    private FloatingActionButton fab2;
    private FloatingActionButton fab3;
    private FloatingActionButton fab4;

    private AdView mAdView;

    /**
     * Loaded once in onCreate and shown only by the home button, and only if loading has finished
     * by then.
     */
    private InterstitialAd mInterstitial;

    private String fileName;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // An empty VM policy turns off StrictMode's VM checks, including the one that rejects the
        // file URI which share() hands to other apps.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Window features must be requested before content is added, so this and the fullscreen
        // flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawing_activity);

        // The launching intent must carry extras with "Image_Array". Without extras this line
        // throws, and a null value makes every imageArrayName.equals(...) below throw.
        imageArrayName = getIntent().getExtras().getString("Image_Array");

        btnback = findViewById(R.id.button_prev);
        btnnext = findViewById(R.id.button_next);

        reldraw = findViewById(R.id.rell);
        viewpager = findViewById(R.id.view_pagercake);

        txtstep = findViewById(R.id.textView_stepsize);

        imgcolorpick = findViewById(R.id.imageView2_color);
        imgstroke = findViewById(R.id.imageView4_stroke);
        imgclear = findViewById(R.id.imageView5_clear);
        imgeraser = findViewById(R.id.imageView3_eraser);
        imgpencil = findViewById(R.id.imageView1_pencil);
        imgsave = findViewById(R.id.imageView1_save);
        imgzoom = findViewById(R.id.imageView1_zoom);

        pv = new PaintView(this);
        // Starts in pencil mode so the paint matches the brush icon marked active on the next
        // line.
        pv.togglePencil(true);
        reldraw.addView(pv);

        imgpencil.setImageResource(R.drawable.brush_active_btn);

        //Admob Banner Ad
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        //Admob Interstital Ad
        mInterstitial = new InterstitialAd(Drawing_Activity.this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.ADMOB_INT_AD));
        AdRequest ad = new AdRequest.Builder().build();
        mInterstitial.loadAd(ad);

        menuYellow = findViewById(R.id.menu_yellow);
        // Only menus added to this list get the delayed reveal below.
        menus.add(menuYellow);

        // Hidden without animation so the delayed showMenuButton(true) can animate it into view.
        menuYellow.hideMenuButton(false);

        // Set up the FAB
        fab1 = new FloatingActionButton(this);
        fab1.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab1.setLabelText("Home");
        fab1.setImageResource(R.drawable.ic_home);
        menuYellow.addMenuButton(fab1);

        fab2 = new FloatingActionButton(this);
        fab2.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab2.setLabelText("Share your drawing");
        fab2.setImageResource(R.drawable.ic_share);
        menuYellow.addMenuButton(fab2);

        fab3 = new FloatingActionButton(this);
        fab3.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab3.setLabelText("Rate this app");
        fab3.setImageResource(R.drawable.ic_rate);
        menuYellow.addMenuButton(fab3);

        fab4 = new FloatingActionButton(this);
        fab4.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab4.setLabelText("Licence Info");
        fab4.setImageResource(R.drawable.ic_cc);
        menuYellow.addMenuButton(fab4);

        fab1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() runs whether or not the ad was shown, so the activity closes behind the
                // interstitial.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
                finish();
            }
        });
        fab2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        fab3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String packageName = getPackageName();
                // Open the store app, or the store web page when no store app is installed
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });

        fab4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLicence();
            }
        });

        //For color pick
        imgcolorpick.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showColorPickerDialog();
            }
        });

        //For stroke dialog
        imgstroke.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                strokeDialog();


            }
        });

        imgclear.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                pv.clear();

            }
        });


        imgeraser.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                pv.togglePencil(false);
                imgeraser.setImageResource(R.drawable.erase_active_btn);
                imgpencil.setImageResource(R.drawable.brush_btn);
            }
        });


        imgpencil.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                pv.togglePencil(true);
                imgpencil.setImageResource(R.drawable.brush_active_btn);
                imgeraser.setImageResource(R.drawable.erase_btn);
            }
        });


        imgsave.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // A failed save shows its own "Not saved" toast and returns null, so only a
                // written file gets "Saved".
                if (save() != null) {
                    Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_SHORT).show();
                }

            }
        });


        imgzoom.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Read from the pager at click time so the zoom matches the page the user is on.
                currentPosition = viewpager.getCurrentItem();

                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Drawing_Activity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_custom_layout, null);
                final PhotoView photoView = dialogView.findViewById(R.id.imageView);
                // The last page is the user's own drawing, so it is written to a PNG and read
                // back. Each zoom here creates a new file, and a failed save or decode leaves the
                // bitmap null, so the view shows nothing.
                if (currentPosition == TOTAL_IMAGES) {
                    File saved = save();
                    Bitmap bitmap = null;
                    if (saved != null) {
                        try (InputStream in = getContentResolver().openInputStream(Uri.fromFile(saved))) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    photoView.setImageBitmap(bitmap);
                } else {


                    // An array name outside this chain leaves the photo view empty, while the page
                    // count and the pages fall back to the afrodite array.
                    if (imageArrayName.equals("afrodite")) {
                        photoView.setImageResource(Image_Arrays.afrodite[currentPosition]);
                    } else if (imageArrayName.equals("alien")) {
                        photoView.setImageResource(Image_Arrays.alien[currentPosition]);
                    } else if (imageArrayName.equals("angel_girl")) {
                        photoView.setImageResource(Image_Arrays.angel_girl[currentPosition]);
                    } else if (imageArrayName.equals("anubis_the_egyptian_god")) {
                        photoView.setImageResource(Image_Arrays.anubis_the_egyptian_god[currentPosition]);
                    } else if (imageArrayName.equals("athena_greek_goddes")) {
                        photoView.setImageResource(Image_Arrays.athena_greek_goddes[currentPosition]);
                    } else if (imageArrayName.equals("chinese_dragon")) {
                        photoView.setImageResource(Image_Arrays.chinese_dragon[currentPosition]);
                    } else if (imageArrayName.equals("cupid")) {
                        photoView.setImageResource(Image_Arrays.cupid[currentPosition]);
                    } else if (imageArrayName.equals("ghost")) {
                        photoView.setImageResource(Image_Arrays.ghost[currentPosition]);
                    } else if (imageArrayName.equals("gnome")) {
                        photoView.setImageResource(Image_Arrays.gnome[currentPosition]);
                    } else if (imageArrayName.equals("godzilla")) {
                        photoView.setImageResource(Image_Arrays.godzilla[currentPosition]);
                    } else if (imageArrayName.equals("griffin")) {
                        photoView.setImageResource(Image_Arrays.griffin[currentPosition]);
                    } else if (imageArrayName.equals("grim_reaper")) {
                        photoView.setImageResource(Image_Arrays.grim_reaper[currentPosition]);
                    } else if (imageArrayName.equals("hobbit")) {
                        photoView.setImageResource(Image_Arrays.hobbit[currentPosition]);
                    } else if (imageArrayName.equals("nutcracker_soldier")) {
                        photoView.setImageResource(Image_Arrays.nutcracker_soldier[currentPosition]);
                    } else if (imageArrayName.equals("realistic_dragon")) {
                        photoView.setImageResource(Image_Arrays.realistic_dragon[currentPosition]);
                    } else if (imageArrayName.equals("scarecrow")) {
                        photoView.setImageResource(Image_Arrays.scarecrow[currentPosition]);
                    } else if (imageArrayName.equals("shiva")) {
                        photoView.setImageResource(Image_Arrays.shiva[currentPosition]);
                    } else if (imageArrayName.equals("unicorn")) {
                        photoView.setImageResource(Image_Arrays.unicorn[currentPosition]);
                    } else if (imageArrayName.equals("zeus")) {
                        photoView.setImageResource(Image_Arrays.zeus[currentPosition]);
                    }
                }

                dialogBuilder.setView(dialogView);
                AlertDialog zoomDialog = dialogBuilder.create();
                zoomDialog.show();
            }
        });

        // The adapter reads imageArrayName on its own, so it can be attached before TOTAL_IMAGES
        // is computed.
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewpager.setAdapter(adapter);


        // For an array of 10 images TOTAL_IMAGES becomes 9, the index of the last page; an unknown
        // name falls back to the afrodite array, matching the adapter.
        if (imageArrayName.equals("afrodite")) {
            TOTAL_IMAGES = Image_Arrays.afrodite.length - 1;
        } else if (imageArrayName.equals("alien")) {
            TOTAL_IMAGES = Image_Arrays.alien.length - 1;
        } else if (imageArrayName.equals("angel_girl")) {
            TOTAL_IMAGES = Image_Arrays.angel_girl.length - 1;
        } else if (imageArrayName.equals("anubis_the_egyptian_god")) {
            TOTAL_IMAGES = Image_Arrays.anubis_the_egyptian_god.length - 1;
        } else if (imageArrayName.equals("athena_greek_goddes")) {
            TOTAL_IMAGES = Image_Arrays.athena_greek_goddes.length - 1;
        } else if (imageArrayName.equals("chinese_dragon")) {
            TOTAL_IMAGES = Image_Arrays.chinese_dragon.length - 1;
        } else if (imageArrayName.equals("cupid")) {
            TOTAL_IMAGES = Image_Arrays.cupid.length - 1;
        } else if (imageArrayName.equals("ghost")) {
            TOTAL_IMAGES = Image_Arrays.ghost.length - 1;
        } else if (imageArrayName.equals("gnome")) {
            TOTAL_IMAGES = Image_Arrays.gnome.length - 1;
        } else if (imageArrayName.equals("godzilla")) {
            TOTAL_IMAGES = Image_Arrays.godzilla.length - 1;
        } else if (imageArrayName.equals("griffin")) {
            TOTAL_IMAGES = Image_Arrays.griffin.length - 1;
        } else if (imageArrayName.equals("grim_reaper")) {
            TOTAL_IMAGES = Image_Arrays.grim_reaper.length - 1;
        } else if (imageArrayName.equals("hobbit")) {
            TOTAL_IMAGES = Image_Arrays.hobbit.length - 1;
        } else if (imageArrayName.equals("nutcracker_soldier")) {
            TOTAL_IMAGES = Image_Arrays.nutcracker_soldier.length - 1;
        } else if (imageArrayName.equals("realistic_dragon")) {
            TOTAL_IMAGES = Image_Arrays.realistic_dragon.length - 1;
        } else if (imageArrayName.equals("scarecrow")) {
            TOTAL_IMAGES = Image_Arrays.scarecrow.length - 1;
        } else if (imageArrayName.equals("shiva")) {
            TOTAL_IMAGES = Image_Arrays.shiva.length - 1;
        } else if (imageArrayName.equals("unicorn")) {
            TOTAL_IMAGES = Image_Arrays.unicorn.length - 1;
        } else if (imageArrayName.equals("zeus")) {
            TOTAL_IMAGES = Image_Arrays.zeus.length - 1;
        } else {
            TOTAL_IMAGES = Image_Arrays.afrodite.length - 1;
        }

        btnback.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                currentPosition = viewpager.getCurrentItem();

                currentPosition = currentPosition - 1;
                // Going back from page 0 wraps to the last page; with 10 images, 0 becomes 9.
                if (currentPosition < 0) {
                    currentPosition = TOTAL_IMAGES;
                }
                viewpager.setCurrentItem(currentPosition);
                checkPositionForLicence();
                changeTitle();
            }
        });
        btnnext.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                currentPosition = viewpager.getCurrentItem();
                currentPosition = currentPosition + 1;
                // Going forward from the last page wraps to the first; with 10 images, 9 becomes
                // 0.
                if (currentPosition > TOTAL_IMAGES) {
                    currentPosition = 0;
                }
                viewpager.setCurrentItem(currentPosition);
                checkPositionForLicence();
                changeTitle();
            }
        });


        //Menu animation
        int delay = 400;
        // Each menu is revealed 150 ms after the previous one, starting at 400 ms; with the single
        // menu here it appears after 400 ms.
        for (final FloatingActionMenu menu : menus) {
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menu.showMenuButton(true);
                }
            }, delay);
            delay += 150;
        }

        // The pager opens on page 0, so the credit is shown briefly and the caption shows the
        // title.
        checkPositionForLicence();
        changeTitle();
    }

    private void changeTitle() {
        // The middle pages are counted without the first and last pages; with 10 images
        // TOTAL_IMAGES is 9, pages 1 to 8 read "1/8" to "8/8" and page 9 reads "Your result :".
        int totalImages = TOTAL_IMAGES - 1;
        currentPosition = viewpager.getCurrentItem();
        if (viewpager.getCurrentItem() == 0) {
            // A missing Title extra gives null, which leaves the caption empty.
            String title = getIntent().getStringExtra("Title");
            txtstep.setText(title);
        } else if (viewpager.getCurrentItem() > 0 && viewpager.getCurrentItem() <= totalImages) {
            txtstep.setText(String.valueOf(currentPosition) + "/" + totalImages);
        } else if (viewpager.getCurrentItem() == TOTAL_IMAGES) {
            txtstep.setText("Your result :");
        }
    }

    private void checkPositionForLicence() {
        // Page 0 flashes the credit for three seconds; any other page hides it at once.
        if (viewpager.getCurrentItem() == 0) {
            showLicence();
        } else {
            initLicenceView(false);
        }
    }

    private void showLicence() {
        initLicenceView(true);
        // Each call posts its own hide, so several calls within three seconds each schedule a
        // separate hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initLicenceView(false);
            }
        }, 3000);
    }

    private void initLicenceView(boolean show) {
        LinearLayout sourceLayout = findViewById(R.id.sourceLayout);
        // Raised above its siblings so the credit draws over the pager and the paint view.
        sourceLayout.bringToFront();
        Intent intent = getIntent();
        String author = intent.getStringExtra("Author");
        TextView sourceAuthor = findViewById(R.id.sourceAuthor);
        sourceAuthor.setText(author);
        String link = intent.getStringExtra("Link");
        TextView sourceLink = findViewById(R.id.sourceLink);
        sourceLink.setClickable(true);
        sourceLink.setMovementMethod(LinkMovementMethod.getInstance());
        // The Link extra is placed inside an anchor whose visible text is "LINK"; the
        // LinkMovementMethod set above makes the anchor respond to taps.
        sourceLink.setText(Html.fromHtml("<a href='" + link + "'>" + "LINK" + "</a>"));
        if (!show)
            sourceLayout.setVisibility(View.GONE);
        else
            sourceLayout.setVisibility(View.VISIBLE);
    }

    public void strokeDialog() {

        // A new dialog and layout are built on each open, and the field keeps the latest so the OK
        // listener can dismiss it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.stroke_dialog, findViewById(R.id.dialog_root_element));
        SeekBar strokeSeekBar = layout.findViewById(R.id.dialog_seekbar);
        // The thumb offset of 9.5 dp is turned into pixels for the current screen density.
        strokeSeekBar.setThumbOffset(convertDipToPixels(9.5F));
        // The cast binds before the multiplication, so a stroke of 6 puts the bar at 12; the bar
        // runs at twice the width.
        strokeSeekBar.setProgress((int) stroke * 2);
        setTextView(layout, String.valueOf(Math.round(stroke)));
        // OK before any move keeps the width that the bar shows.
        progress = (int) stroke;
        // Set up SeekBar Change Listener
        strokeSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seek) {
            }

            public void onStartTrackingTouch(SeekBar seek) {
            }

            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                // Integer division halves the bar position, so 15 becomes width 7 and 12 becomes
                // 6.
                Drawing_Activity.this.progress = progress / 2;
                setTextView(layout, "" + Drawing_Activity.this.progress);
            }
        });
        Button btn = layout.findViewById(R.id.dialog_button);
        btn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Only OK applies the width; closing the dialog another way keeps the old width.
                stroke = Drawing_Activity.this.progress;
                pv.paint.setStrokeWidth(stroke);
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.show();
    }

    private void showColorPickerDialog() {
        // The picker opens with white preselected, whatever color the paint currently has.
        ColorPickerDialog colorPicker = new ColorPickerDialog(this, Color.WHITE,
                new ColorPickerDialog.OnColorSelectedListener() {
                    public void onColorSelected(int color) {
                        pv.setColor(color);
                    }
                });
        colorPicker.show();
    }

    protected void setTextView(View dialogLayout, String text) {
        TextView msg = dialogLayout.findViewById(R.id.stroke_text);
        msg.setText(text);
    }

    /**
     * The pixel count is truncated, so 9.5 dp at a density of 2.0 gives 19 px and at 1.5 gives 14
     * px.
     */
    private int convertDipToPixels(float dip) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float scale = displayMetrics.density;
        return (int) (dip * scale);
    }


    /**
     * Keeps finished strokes in the bitmap bmp and the stroke in progress in path. Each gesture
     * builds path from touch events and, when the finger lifts, draws it into bmp through canvas.
     * onDraw stacks white, bgImage, bmp and the live path.
     */
    private class PaintView extends View {
        private Paint paint, bmpPaint;
        private Canvas canvas;
        private Path path;
        private Bitmap bmp;
        private Bitmap bgImage;
        private int colour;
        /**
         * Moves smaller than 0.8 px on both axes are ignored by touchMove.
         */
        private static final float TOUCH_TOLERANCE = 0.8F;
        private float mX, mY;
        private Context context;
        protected Boolean pencil;

        private PaintView(Context c) {
            super(c);
            // Keeps a cached bitmap of the view's drawing.
            setDrawingCacheEnabled(true);
            context = c;
            colour = Color.BLACK;
            path = new Path();
            bmpPaint = new Paint();
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(colour);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(3F);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Both bitmaps are recreated at the new size, so a size change drops every stroke
            // drawn so far; canvas exists only after the first layout.
            bgImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bmp);
        }

        private void touchStart(float x, float y) {
            // Drops whatever a previous gesture left behind, including one that ended without
            // ACTION_UP.
            path.reset();
            path.moveTo(x, y);
            mX = x;
            mY = y;
        }

        private void touchUp() {
            // Ends the curve at the last accepted point, commits it to bmp and resets path so
            // onDraw stops drawing it live.
            path.lineTo(mX, mY);
            canvas.drawPath(path, paint);
            path.reset();
        }

        private void touchMove(float x, float y) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                // The curve runs to the midpoint between the last point and the new one, using the
                // last point as control; from (10, 10) to (20, 30) it ends at (15, 20).
                path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStart(x, y);
                    // The offset equals the tolerance, so dx and dy both pass the check and a tap
                    // without movement still leaves a dot.
                    touchMove(x + TOUCH_TOLERANCE, y + TOUCH_TOLERANCE);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchMove(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touchUp();
                    invalidate();
                    break;
            }
            // Returning true keeps the move and up events of the gesture coming to this view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // White goes under both bitmaps, so pixels the eraser made transparent show as white
            // on screen and in saved images.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bgImage, 0, 0, bmpPaint);
            canvas.drawBitmap(bmp, 0, 0, bmpPaint);
            canvas.drawPath(path, paint);
        }

        protected void togglePencil(Boolean status) {
            if (status) {
                paint.setXfermode(null);
                pencil = true;
            } else {
                // In CLEAR mode the strokes committed to bmp make its pixels transparent instead
                // of painting them, whatever color is set.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                pencil = false;
            }
        }

        public void setColor(int newColor) {
            paint.setColor(newColor);
            // Kept so getColor can report the color without reading it back from the paint.
            colour = newColor;
        }

        protected int getColor() {
            return colour;
        }

        protected void clear() {
            // A new path discards any stroke still in progress.
            path = new Path();
            // Fills bmp with opaque white and then draws the empty bgImage over it; later erasing
            // punches transparent holes that onDraw still shows as white.
            canvas.drawColor(Color.WHITE);
            if (bgImage != null) {
                canvas.drawBitmap(bgImage, 0, 0, null);
            }
            invalidate();
        }
    }

    /**
     * One ImageView per page, filled from the array named by imageArrayName.
     */
    private class ImagePagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {


            // The page count is the full array length, one more than TOTAL_IMAGES.
            if (imageArrayName.equals("afrodite")) {
                return Image_Arrays.afrodite.length;
            } else if (imageArrayName.equals("alien")) {
                return Image_Arrays.alien.length;
            } else if (imageArrayName.equals("angel_girl")) {
                return Image_Arrays.angel_girl.length;
            } else if (imageArrayName.equals("anubis_the_egyptian_god")) {
                return Image_Arrays.anubis_the_egyptian_god.length;
            } else if (imageArrayName.equals("athena_greek_goddes")) {
                return Image_Arrays.athena_greek_goddes.length;
            } else if (imageArrayName.equals("chinese_dragon")) {
                return Image_Arrays.chinese_dragon.length;
            } else if (imageArrayName.equals("cupid")) {
                return Image_Arrays.cupid.length;
            } else if (imageArrayName.equals("ghost")) {
                return Image_Arrays.ghost.length;
            } else if (imageArrayName.equals("gnome")) {
                return Image_Arrays.gnome.length;
            } else if (imageArrayName.equals("godzilla")) {
                return Image_Arrays.godzilla.length;
            } else if (imageArrayName.equals("griffin")) {
                return Image_Arrays.griffin.length;
            } else if (imageArrayName.equals("grim_reaper")) {
                return Image_Arrays.grim_reaper.length;
            } else if (imageArrayName.equals("hobbit")) {
                return Image_Arrays.hobbit.length;
            } else if (imageArrayName.equals("nutcracker_soldier")) {
                return Image_Arrays.nutcracker_soldier.length;
            } else if (imageArrayName.equals("realistic_dragon")) {
                return Image_Arrays.realistic_dragon.length;
            } else if (imageArrayName.equals("scarecrow")) {
                return Image_Arrays.scarecrow.length;
            } else if (imageArrayName.equals("shiva")) {
                return Image_Arrays.shiva.length;
            } else if (imageArrayName.equals("unicorn")) {
                return Image_Arrays.unicorn.length;
            } else if (imageArrayName.equals("zeus")) {
                return Image_Arrays.zeus.length;
            } else {
                return Image_Arrays.afrodite.length;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match the pager
            // needs.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call overwrites the activity's imageView field with the new page.
            imageView = new ImageView(Drawing_Activity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (imageArrayName.equals("afrodite")) {
                imageView.setImageResource(Image_Arrays.afrodite[position]);
            } else if (imageArrayName.equals("alien")) {
                imageView.setImageResource(Image_Arrays.alien[position]);
            } else if (imageArrayName.equals("angel_girl")) {
                imageView.setImageResource(Image_Arrays.angel_girl[position]);
            } else if (imageArrayName.equals("anubis_the_egyptian_god")) {
                imageView.setImageResource(Image_Arrays.anubis_the_egyptian_god[position]);
            } else if (imageArrayName.equals("athena_greek_goddes")) {
                imageView.setImageResource(Image_Arrays.athena_greek_goddes[position]);
            } else if (imageArrayName.equals("chinese_dragon")) {
                imageView.setImageResource(Image_Arrays.chinese_dragon[position]);
            } else if (imageArrayName.equals("cupid")) {
                imageView.setImageResource(Image_Arrays.cupid[position]);
            } else if (imageArrayName.equals("ghost")) {
                imageView.setImageResource(Image_Arrays.ghost[position]);
            } else if (imageArrayName.equals("gnome")) {
                imageView.setImageResource(Image_Arrays.gnome[position]);
            } else if (imageArrayName.equals("godzilla")) {
                imageView.setImageResource(Image_Arrays.godzilla[position]);
            } else if (imageArrayName.equals("griffin")) {
                imageView.setImageResource(Image_Arrays.griffin[position]);
            } else if (imageArrayName.equals("grim_reaper")) {
                imageView.setImageResource(Image_Arrays.grim_reaper[position]);
            } else if (imageArrayName.equals("hobbit")) {
                imageView.setImageResource(Image_Arrays.hobbit[position]);
            } else if (imageArrayName.equals("nutcracker_soldier")) {
                imageView.setImageResource(Image_Arrays.nutcracker_soldier[position]);
            } else if (imageArrayName.equals("realistic_dragon")) {
                imageView.setImageResource(Image_Arrays.realistic_dragon[position]);
            } else if (imageArrayName.equals("scarecrow")) {
                imageView.setImageResource(Image_Arrays.scarecrow[position]);
            } else if (imageArrayName.equals("shiva")) {
                imageView.setImageResource(Image_Arrays.shiva[position]);
            } else if (imageArrayName.equals("unicorn")) {
                imageView.setImageResource(Image_Arrays.unicorn[position]);
            } else if (imageArrayName.equals("zeus")) {
                imageView.setImageResource(Image_Arrays.zeus[position]);
            } else {
                imageView.setImageResource(Image_Arrays.afrodite[position]);
            }
            // The page is added at child index 0 and removed again in destroyItem.
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }

    /**
     * Captures the view at its current size. A width or height of 0, before layout, makes
     * createBitmap throw. When the PNG can't be written it says "Not saved" and returns null.
     */
    private File save() {

        // The capture is exactly the paint view's on-screen size.
        int picWidth = pv.getWidth();
        int picHeight = pv.getHeight();
        Calendar c = Calendar.getInstance();

        Bitmap bitmap = Bitmap.createBitmap(picWidth, picHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw() runs onDraw into the bitmap, so the PNG gets the white background under the
        // strokes.
        pv.draw(canvas);

        File root = Environment.getExternalStorageDirectory();
        File file = new File(root, getString(R.string.app_name));
        // The result is ignored; if the folder can't be made, opening the stream fails and the
        // catch reports "Not saved".
        file.mkdirs();

        // The name carries the current time in milliseconds, so each save makes a new file such as
        // image1500000000000.png.
        String fname = "image" + c.getTimeInMillis() + ".png";
        final File filename = new File(file, fname);


        // Media Scanner calls when saving the image
        MediaScannerConnection.scanFile(this,
                new String[]{filename.getPath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

        // compress reports a failed write, such as a full storage, by returning false.
        try (OutputStream fout = new FileOutputStream(filename)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                throw new IOException("PNG not written: " + filename);
            }
            fout.flush();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Not saved", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The caller gets the written file, which share() and the zoom dialog read back.
        return filename;
    }

    public void share() {
        // A failed save has already shown "Not saved", so sharing just stops.
        File file = save();
        if (file == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // A plain file URI is passed to the receiving app; the empty VM policy set in onCreate
        // keeps StrictMode from rejecting it.
        Uri uri = Uri.fromFile(file); //Convert file path into Uri for sharing
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(shareIntent, "Share image using"));
    }

    /**
     * Same as save() but with a fixed 1200 by 1200 bitmap; a larger view is cropped at the right
     * and bottom, and a smaller one leaves the rest white.
     */
    private File captureImage() {

        Calendar c = Calendar.getInstance();

        // The size is fixed here instead of taken from the paint view's width and height.
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        pv.draw(canvas);

        File root = Environment.getExternalStorageDirectory();
        File file = new File(root, getString(R.string.app_name));
        file.mkdirs();

        String fname = "image" + c.getTimeInMillis() + ".png";
        final File filename = new File(file, fname);


        // Media Scanner calls when saving the image
        MediaScannerConnection.scanFile(this,
                new String[]{filename.getPath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });

        try (OutputStream fout = new FileOutputStream(filename)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout)) {
                throw new IOException("PNG not written: " + filename);
            }
            fout.flush();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Not saved", Toast.LENGTH_SHORT).show();
            return null;
        }
        return filename;
    }

}
