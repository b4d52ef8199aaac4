/*
 * Shows one wallpaper image whose address arrives in the launching intent, together with a banner
 * ad, an interstitial ad, and a two-column grid of promoted apps read from the Appw node of a
 * Firebase Realtime Database. The image view is the shared source for three actions: the set
 * button applies its drawing cache as the wallpaper, dn saves it as a PNG on external storage, and
 * shr renders it to a JPEG and hands that to a share chooser. The list adapter is created in
 * onStart and cleaned up in onStop, so it listens to the database only while the screen is
 * visible. One interstitial, loaded in onCreate, is reused by the set button, dn and back.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

public class ImageFullView extends AppCompatActivity {
    ImageView imamge;
    /**
     * Captured once in onCreate; dn uses its Date string as the file name, so every download
     * during one opening of this screen writes the same file.
     */
    Date currentTime;
    int n;
    /**
     * One request object reused for the banner load and for each interstitial load and reload.
     */
    AdRequest adRequest;
    Button dn_btn,set_btn,shr_btn;
    private RecyclerView aDsList;
    private  DatabaseReference mdatabase;
    private FirebaseRecyclerAdapter<Ads_model, BlogViewHolder> firebaseRecyclerAdapter;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_full_view);

        dn_btn = findViewById(R.id.dn_button);
        shr_btn = findViewById(R.id.shr_btn);

        currentTime = Calendar.getInstance().getTime();

        AdView mAdView = findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                    Toast.makeText(ImageFullView.this,"Thanks for Watching!\uD83C\uDF81", Toast.LENGTH_SHORT).show();
            }
        });

        // Each child of Appw becomes one grid cell through the adapter built in onStart.
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Appw");
        aDsList = findViewById(R.id.ads_list);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Reverse layout starts filling from the bottom, so later children of Appw are placed
        // above earlier ones.
        layoutManager.setReverseLayout(true);

        aDsList.setLayoutManager(layoutManager);
        imamge = findViewById(R.id.image_details);
        // The extra is passed to Glide unchanged as a string model, such as a URL.
        String yourDataObject = getIntent().getStringExtra("news_Item");

        // The placeholder stays in the view until loading finishes, so a set, download or share
        // before then captures the placeholder rather than the wallpaper.
        Glide.with(this).load(yourDataObject).apply(new RequestOptions().placeholder(R.drawable.load).dontAnimate().dontTransform()).into(imamge);

        set_btn = findViewById(R.id.set_btn);
        set_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imamge.buildDrawingCache();
                // The drawing cache holds the view's current on-screen pixels at its laid-out
                // size, so the wallpaper takes the view's dimensions, not the source image's.
                Bitmap bmap = imamge.getDrawingCache();
                WallpaperManager m = WallpaperManager.getInstance(ImageFullView.this);

                ConnectivityManager ConnectionManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
                // The network check gates wallpaper setting as a whole: with no connection nothing
                // is applied and only the alert and toast appear.
                if (networkInfo != null && networkInfo.isConnected() == true )
                {
                    // Both branches set the wallpaper; a loaded ad is shown first, while an
                    // unloaded one is requested again for the next press.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        try {
                            // Runs on the main thread; an IOException is only printed, and the
                            // success text and toasts below still follow.
                            m.setBitmap(bmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        set_btn.setText("Done !\uD83C\uDFAF");
                        set_btn.setMovementMethod(LinkMovementMethod.getInstance());
                        set_btn.setBackgroundResource(R.drawable.bbbbtn);
                        Toast.makeText(ImageFullView.this, " Ads Showing.  ", Toast.LENGTH_SHORT).show();
                        Toast.makeText(ImageFullView.this, "Your Wallpaper Set Has Finished!  ", Toast.LENGTH_LONG).show();

                    }
                    else {
                        mInterstitialAd.loadAd(adRequest);
                        set_btn.setText("Try Again ! \uD83D\uDC8C");
                        try {
                            m.setBitmap(bmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(ImageFullView.this, "Press Again!   ", Toast.LENGTH_LONG).show();
                    }
                }else {
                    // The last argument fills the status parameter, which the dialog code does not
                    // read.
                    showAlertDialog(ImageFullView.this, "No Internet Connection",
                            "Connect With Internet ", false);
                    Toast.makeText(ImageFullView.this, "Connect With Internet", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Legacy FirebaseUI constructor: each Appw child is mapped to Ads_model and bound to a
        // BlogViewHolder created from the ads_smaple layout.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Ads_model, BlogViewHolder>(Ads_model.class,
                R.layout.ads_smaple,
                BlogViewHolder.class,
                mdatabase) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Ads_model model, int position) {
                // All three setters run before the row is shown, so pak is filled by setBlog_body
                // before any tap on the image can read it.
                viewHolder.setImage(ImageFullView.this, model.getImg_link());
                viewHolder.setBlog_Title(model.getName());
                viewHolder.setBlog_body(model.getPacage());
            }
        };
        // A new adapter is attached on every start, because the previous one is cleaned up in
        // onStop.
        aDsList.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the database listener that the adapter registered, so hidden screens stop
        // receiving updates.
        firebaseRecyclerAdapter.cleanup();
    }

    /**
     * The permission request is asynchronous, so the file write below runs right away whether or
     * not access has been granted yet.
     */
    public void dn(View v){
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        dn_btn.setBackgroundResource(R.drawable.side_nav_bar);
        Toast.makeText(this,"Download Starting...",Toast.LENGTH_LONG ).show();

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        imamge.buildDrawingCache();
        Bitmap image = imamge.getDrawingCache();
        // The folder sits under the external storage root; the result of mkdirs is ignored, so if
        // it fails the error surfaces as FileNotFoundException when the stream is opened.
        File path = Environment.getExternalStorageDirectory();
        File dir =new File(path +"/A Troll Image Folder/");
        dir.mkdirs();
        File file =new File(dir,currentTime + ".png");
        try{
            OutputStream outputStream = new FileOutputStream(file);
            // The quality value of 100 has no effect for PNG, which is lossless.
            image.compress(Bitmap.CompressFormat.PNG,100,outputStream);
            outputStream.flush();
            outputStream.close();
            dn_btn.setText("Done !\uD83C\uDFAF");
            dn_btn.setMovementMethod(LinkMovementMethod.getInstance());
            dn_btn.setBackgroundResource(R.drawable.bbbbtn);
            Toast.makeText(ImageFullView.this,"Download Completed!",Toast.LENGTH_LONG ).show();

        }catch (FileNotFoundException e){
            e.printStackTrace();
            Toast.makeText(ImageFullView.this," Error in Download !\n TRY AGAIN",Toast.LENGTH_LONG ).show();
            dn_btn.setText("Try Again ! \uD83D\uDC8C");
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(ImageFullView.this," Error in Download !\n TRY AGAIN",Toast.LENGTH_LONG ).show();
        }

    }

    public void shr(View v){
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        // Renders the view itself rather than its drawing cache; if the view is not laid out yet,
        // its width or height is 0 and createBitmap throws.
        Bitmap bitmap = viewToBitmap(imamge,imamge.getWidth(),imamge.getHeight());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // A fixed name in the storage root, so each share overwrites the file from the previous
        // one.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "Imagedemo.jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, the method returns without opening the chooser.
            return;
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        startActivity(Intent.createChooser(shareIntent, "Share Image Via"));
    }

    public static Bitmap viewToBitmap(View view, int width, int height) {
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 view needs 1080 × 1920 × 4 =
        // 8,294,400 bytes, about 8.3 MB; whatever the view draws outside the given size is
        // clipped.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setIcon(R.drawable.fail);
        // The handler is empty; a dialog button dismisses its dialog on click by default, so OK
        // just closes it.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown while this screen is leaving; if it is not loaded, back
        // simply closes the screen.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        super.onBackPressed();
        finish();
    }
    /**
     * Static, so the adapter can create it from the class using only the item view.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder{

        View mview;
        TextView Blog_body;
        ImageView postimage;
        /**
         * The package name from the latest setBlog_body call, read by the image click handler when
         * the image is tapped.
         */
        String pak;

        public BlogViewHolder(View itemView) {
            super(itemView);
            mview =itemView;
        }
        public void setBlog_body(String pacage) {
            Blog_body = mview.findViewById(R.id.apps_link);
            Blog_body.setText(pacage);
            pak= Blog_body.getText().toString();
        }

        /**
         * The listener captures ctx, the activity passed in from populateViewHolder, and uses it
         * to start the view intent.
         */
        public  void setImage(final Context ctx, String img_link){
            postimage = mview.findViewById(R.id.ads_image);
            Glide.with(ctx).load(img_link).into(postimage);

            postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(mview.getContext(), "Loading Awesome Apps..", Toast.LENGTH_LONG).show();
                    // Builds the app details address with pak as its id; if pak is still null,
                    // string concatenation puts the word null into the id.
                    String url = "http://play.google.com/store/apps/details?id="+pak;
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    ctx.startActivity(i);

                }
            });

        }
        public void setBlog_Title(String name) {

            TextView blog_title = mview.findViewById(R.id.ads_text);
            blog_title.setText(name);

        }

    }
}
