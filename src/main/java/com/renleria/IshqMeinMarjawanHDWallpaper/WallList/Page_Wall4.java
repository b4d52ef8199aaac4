/*
 * Shows a horizontal strip of wallpaper thumbnails read from the "Ishak Mein 4" node of the
 * Firebase Realtime Database, with a banner ad and an interstitial ad. onCreate shows a progress
 * dialog, starts both ad loads and sets up the list and the database reference. onStart builds the
 * list adapter on that reference and onStop cleans it up, so the adapter lives only between start
 * and stop. Each row binds through BlogViewHolder.setImage, which loads the row's link with Glide
 * and opens ImageFullView with the same link on a tap.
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

public class Page_Wall4 extends AppCompatActivity {

    private RecyclerView mImageList;
    private LinearLayoutManager lLayout;

    private DatabaseReference mdatabase;
    /**
     * Built anew in every onStart and cleaned up in onStop, so onStop relies on the onStart that
     * came before it.
     */
    private FirebaseRecyclerAdapter<Image_Sample, BlogViewHolder> firebaseRecyclerAdapter;
    ImageView postimage;

    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    LinearLayout lin;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall3_d);


        // The dialog is dismissed from the interstitial callbacks or when the page closes, so it
        // stays up until an ad either loads or fails, not until the images arrive.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading...");
        progressDialog.setTitle("Please Wait !");
        progressDialog.setIcon(R.drawable.wat);
        progressDialog.show();


        // ad
        AdView mAdView = findViewById(R.id.ad_view);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // intertial ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));


        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener(){


            @Override
            public void onAdLoaded() {
                // On success the interstitial is shown at once over this page, as soon as it loads
                // rather than when the user leaves.
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    progressDialog.dismiss();

                }else{

                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {

                // A failed load requests another straight away with the shared request; errorcode
                // is not read.
                mInterstitialAd.loadAd(adRequest);
                progressDialog.dismiss();

            }
        });

        lLayout = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Ishak Mein 4");
        // keepSynced keeps this node's local copy fresh even while no listener is attached, so
        // rows can come from cache on the next start.
        mdatabase.keepSynced(true);
        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        // Keeps up to 20 off-screen row views bound, so scrolling back to them need not call
        // populateViewHolder again.
        mImageList.setItemViewCacheSize(20);
        mImageList.setDrawingCacheEnabled(true);
        mImageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Reverse layout places adapter item 0 at the end edge of the horizontal strip instead of
        // the start.
        lLayout.setReverseLayout(true);
        lLayout.setStackFromEnd(true);


    }


    @Override
    protected void onStart() {
        super.onStart();


        // Maps each child of mdatabase to an Image_Sample and inflates show_sample per row;
        // mdatabase is set in onCreate, which runs before onStart.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Image_Sample, BlogViewHolder>(Image_Sample.class, R.layout.show_sample, BlogViewHolder.class, mdatabase) {
            @Override
            protected void populateViewHolder(BlogViewHolder viewHolder, Image_Sample model, int position) {
                viewHolder.setImage(Page_Wall4.this, model.getImg_link_3D());

            }
        };

        mImageList.setAdapter(firebaseRecyclerAdapter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the adapter's database listening; the next onStart builds a fresh adapter that
        // attaches to the node again.
        firebaseRecyclerAdapter.cleanup();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here too because the dialog stays up if neither ad callback has arrived before
        // the page is destroyed.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Both branches start MainActivity with CLEAR_TOP and SINGLE_TOP, which reuses an existing
        // MainActivity in the task and finishes the activities above it; the loaded branch shows
        // the interstitial first.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        else
        {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }
        super.onBackPressed();
    }

    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        View mview;
        private ImageView postimage;

        public BlogViewHolder(View itemView) {
            super(itemView);
            mview = itemView;

        }

        public void setImage(final Context ctx, final String image) {
            // Visibility is reset on every bind because a tap sets it to INVISIBLE, and a recycled
            // row would otherwise stay hidden.
            postimage = mview.findViewById(R.id.post_image);
            postimage.setVisibility(View.VISIBLE);
            // The placeholder shows until the download ends; dontTransform skips Glide's
            // transformations, including one picked from the view's scale type, and dontAnimate
            // drops the fade-in.
            Glide.with(ctx).load(image)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.waiit)
                            .dontAnimate()
                            .dontTransform())
                    .into(postimage);
            // Replaced on every bind, so a tap always opens the link of the item the row shows
            // now.
            postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mview.getContext(), ImageFullView.class);
                    // The link travels under the key "news_Item", which the full view must read
                    // with the same key.
                    intent.putExtra("news_Item", image);
                    ctx.startActivity(intent);
                    // The thumbnail is hidden after a tap until a later rebind of the row shows it
                    // again.
                    postimage.setVisibility(View.INVISIBLE);
                    Toast.makeText(mview.getContext(), " Please Wait.. ", Toast.LENGTH_LONG).show();


                }
                });

        }
    }
}
