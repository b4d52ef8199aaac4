/*
 * Lists the images under the "Ishak Mein 9" node of the Firebase Realtime Database in a horizontal
 * strip, and a tap opens the image in ImageFullView. onCreate prepares the wait dialog, the banner
 * and interstitial ads and the RecyclerView. onStart attaches a FirebaseRecyclerAdapter that feeds
 * each record's link to BlogViewHolder, which loads it with Glide. onStop cleans that adapter up,
 * so every start builds a new one. Pressing back shows the interstitial when ready and returns to
 * MainActivity.
 */
package com.renleria.IshqMeinMarjawanHDWallpaper.WallList;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renleria.IshqMeinMarjawanHDWallpaper.ImageFullView;
import com.renleria.IshqMeinMarjawanHDWallpaper.Image_Sample;
import com.renleria.IshqMeinMarjawanHDWallpaper.MainActivity;
import com.renleria.IshqMeinMarjawanHDWallpaper.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Page_Wall9 extends AppCompatActivity {

    ImageView postimage;

    private RecyclerView mImageList;

    private DatabaseReference mdatabase;
    /**
     * Null before the first onStart; each onStart replaces it and each onStop cleans it up.
     */
    private FirebaseRecyclerAdapter<Image_Sample, BlogViewHolder> firebaseRecyclerAdapter;

    private LinearLayoutManager LLayout;

    ProgressDialog progressDialog;

    LinearLayout lin;

    InterstitialAd mInterstitialAd;

    AdRequest adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall3_d);

        // Only the interstitial listener and onDestroy dismiss this dialog, so it covers the page
        // until the first ad result.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        progressDialog.setTitle("Please Wait !");
        progressDialog.setIcon(R.drawable.wat);
        progressDialog.show();

        AdView mAdView = findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // When the ad is ready it is displayed immediately on opening the page, and the
                // dialog closes on either path.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    progressDialog.dismiss();
                } else {
                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                // Each failure starts another load with the same request, and the dialog is closed
                // here as well.
                mInterstitialAd.loadAd(adRequest);
                progressDialog.dismiss();
            }
        });


        // With reverse layout and stack-from-end, set below, adapter position 0 sits at the far
        // end, so the database children read in reverse along the strip.
        LLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Ishak Mein 9");
        // The node stays cached and synced without an attached listener, so each adapter rebuilt
        // in onStart can start from the local data.
        mdatabase.keepSynced(true);

        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(LLayout);
        // Rows kept in this cache of 20 are reused without rebinding, which avoids repeating their
        // Glide loads.
        mImageList.setItemViewCacheSize(20);
        mImageList.setDrawingCacheEnabled(true);
        mImageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        LLayout.setReverseLayout(true);
        LLayout.setStackFromEnd(true);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // FirebaseRecyclerAdapter listens to mdatabase, inflates show_sample for each child,
        // builds BlogViewHolder itself and maps each child to an Image_Sample.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Image_Sample, Page_Wall9.BlogViewHolder>(

                Image_Sample.class,
                R.layout.show_sample,
                Page_Wall9.BlogViewHolder.class,
                mdatabase

        ) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Image_Sample model, int position) {

                // Only the 3D link of the model is used; the activity is the context both for
                // Glide and for starting the full view.
                viewHolder.setImage(Page_Wall9.this, model.getImg_link_3D());
            }


        };

        mImageList.setAdapter(firebaseRecyclerAdapter);

    }

    /**
     * Must stay public and static with a View constructor, since the adapter creates holders from
     * the class and not through an outer instance.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        private ImageView postimage;

        View mview;


        public BlogViewHolder(View itemView) {
            super(itemView);

            mview = itemView;

        }


        /**
         * Called on every bind, including for recycled rows, so it makes the image visible again
         * and replaces the image and the listener that held the old link.
         */
        public void setImage(final Context ctx, final String image) {

            postimage = mview.findViewById(R.id.post_image);
            postimage.setVisibility(View.VISIBLE);

            // The placeholder shows until the load completes; the image is shown without fade
            // animation or cropping transforms.
            Glide.with(ctx).load(image).apply(new RequestOptions().placeholder(R.drawable.waiit).dontAnimate().dontTransform()).into(postimage);

            postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent newIntent = new Intent(mview.getContext(), ImageFullView.class);
                    // The link travels as a String extra under the key "news_Item".
                    newIntent.putExtra("news_Item", image);
                    ctx.startActivity(newIntent);
                    // Stays invisible until the row is bound again.
                    postimage.setVisibility(View.INVISIBLE);

                    Toast.makeText(mview.getContext(), " Please Wait.. ", Toast.LENGTH_LONG).show();

                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the database listeners of the adapter built in onStart, so they do not
        // accumulate over repeated stop and start.
        firebaseRecyclerAdapter.cleanup();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog in case the activity ends before any ad result, so its window does not
        // outlive the activity.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // MainActivity is opened the same way in both branches; the only difference is showing a
        // ready interstitial first.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Intent Main = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP removes the activities stacked above an existing MainActivity, and
            // SINGLE_TOP keeps that instance instead of recreating it.
            Main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(Main);
        } else {
            Intent Main = new Intent(getApplicationContext(), MainActivity.class);
            Main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(Main);
        }

        // The default back handling then finishes this page.
        super.onBackPressed();
    }
}
