/*
 * Shows the images stored under the "Ishak Mein 8" node of the Firebase Realtime Database as a
 * horizontal strip, and opens a tapped image in ImageFullView. onCreate sets up the wait dialog, a
 * banner ad, an interstitial ad and the list. onStart then binds the list to the database through
 * a FirebaseRecyclerAdapter, whose BlogViewHolder loads each link with Glide. onStop detaches that
 * adapter, so every start builds a fresh one. Pressing back shows the interstitial when it is
 * ready and returns to MainActivity.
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

public class Page_Wall8 extends AppCompatActivity {

    ImageView postimage;

    private RecyclerView mImageList;

    private DatabaseReference mdatabase;
    /**
     * Built anew in every onStart and cleaned up in every onStop; it is null until the first
     * onStart.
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

        // The dialog stays up until the interstitial reports a result, because only the ad
        // listener below and onDestroy dismiss it.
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

                // A ready interstitial is shown as soon as the page opens, over the list; the
                // dialog is closed on both paths so it cannot outlast the first ad result.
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
                // A failure requests another ad with the same request, so each failure starts a
                // new attempt; dismissing an already closed dialog has no effect.
                mInterstitialAd.loadAd(adRequest);
                progressDialog.dismiss();
            }
        });


        // Reverse layout and stack-from-end, set below, place adapter position 0 at the far end,
        // so the children appear in reverse order along the strip.
        LLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Ishak Mein 8");
        // keepSynced keeps this node cached and refreshed even while no listener is attached, so
        // the adapter rebuilt in onStart can fill from the local copy.
        mdatabase.keepSynced(true);

        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(LLayout);
        // Up to 20 off-screen rows stay bound, so scrolling back to them needs no rebind and no
        // new Glide load.
        mImageList.setItemViewCacheSize(20);
        mImageList.setDrawingCacheEnabled(true);
        mImageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        LLayout.setReverseLayout(true);
        LLayout.setStackFromEnd(true);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The adapter is given only classes, a layout and the reference: it inflates show_sample
        // per row, creates BlogViewHolder itself and converts each child into an Image_Sample
        // before populateViewHolder runs.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Image_Sample, Page_Wall8.BlogViewHolder>(

                Image_Sample.class,
                R.layout.show_sample,
                Page_Wall8.BlogViewHolder.class,
                mdatabase

        ) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Image_Sample model, int position) {

                viewHolder.setImage(Page_Wall8.this, model.getImg_link_3D());
            }


        };

        mImageList.setAdapter(firebaseRecyclerAdapter);

    }

    /**
     * Public, static and with a single View constructor, because the adapter creates holders from
     * the class alone and not through an outer instance.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {

        private ImageView postimage;

        View mview;


        public BlogViewHolder(View itemView) {
            super(itemView);

            mview = itemView;

        }


        /**
         * Runs on every bind, including when a recycled row is reused for another child, so it
         * restores visibility and replaces both the image and the click listener that held the
         * previous link.
         */
        public void setImage(final Context ctx, final String image) {

            postimage = mview.findViewById(R.id.post_image);
            postimage.setVisibility(View.VISIBLE);

            // The placeholder shows until the download finishes; dontAnimate and dontTransform
            // show the bitmap with no fade and no cropping.
            Glide.with(ctx).load(image).apply(new RequestOptions().placeholder(R.drawable.waiit).dontAnimate().dontTransform()).into(postimage);

            postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent newIntent = new Intent(mview.getContext(), ImageFullView.class);
                    newIntent.putExtra("news_Item", image);
                    ctx.startActivity(newIntent);
                    // The tapped thumbnail stays hidden until the row is bound again.
                    postimage.setVisibility(View.INVISIBLE);

                    Toast.makeText(mview.getContext(), " Please Wait.. ", Toast.LENGTH_LONG).show();

                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the adapter's database listeners; because onStart always builds a new adapter,
        // listeners do not pile up across stop and start.
        firebaseRecyclerAdapter.cleanup();
    }

    @Override
    protected void onDestroy() {
        // Covers the case where no ad result arrived before the activity ends, so the dialog's
        // window does not outlive it.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Both branches open MainActivity in the same way; they differ only in whether a ready
        // interstitial is shown first.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Intent Main = new Intent(getApplicationContext(), MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP
            // reuses that instance instead of creating a new one.
            Main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(Main);
        } else {
            Intent Main = new Intent(getApplicationContext(), MainActivity.class);
            Main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(Main);
        }

        super.onBackPressed();
    }
}
