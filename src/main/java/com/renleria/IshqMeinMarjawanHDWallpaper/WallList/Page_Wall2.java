/*
 * Shows wallpaper thumbnails stored under one Firebase Realtime Database node as a horizontal
 * list, along with banner and interstitial ads. onCreate puts up a wait dialog, loads both ads and
 * configures the RecyclerView. onStart attaches a FirebaseUI adapter whose rows call
 * BlogViewHolder.setImage with each child's image link, and onStop cleans that adapter up. A tap
 * opens ImageFullView, and Back goes to MainActivity, showing a ready interstitial first.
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

public class Page_Wall2 extends AppCompatActivity {
    private DatabaseReference mdatabase;
    private FirebaseRecyclerAdapter<Image_Sample, Page_Wall2.BlogViewHolder> firebaseRecyclerAdapter;
    private RecyclerView mImageList;
    private LinearLayoutManager lLayout;


    InterstitialAd mInterstitialAd;
    ProgressDialog progressDialog;
    /**
     * Built once in onCreate and reused for the banner, the first interstitial load and every
     * reload from the listener.
     */
    AdRequest adRequest ;

    ImageView postimage;
    LinearLayout lin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall3_d);


        {
            // The dialog closes from the interstitial listener, on load or failure, or when the
            // page closes, so both paths must keep the dismiss call.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.setTitle("Please Wait !");
            progressDialog.setIcon(R.drawable.wat);
            progressDialog.show();



        }

        {
            AdView mAdView = findViewById(R.id.ad_view);

            adRequest = new AdRequest.Builder().build();
            // Nothing waits for the banner result; only the interstitial listener closes the
            // dialog.
            mAdView.loadAd(adRequest);

            //InterstialAd
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
            mInterstitialAd.loadAd(adRequest);


            mInterstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                    // When the interstitial has loaded, it is shown at once over the list; the
                    // dialog closes in both branches.
                    if (mInterstitialAd.isLoaded()) {

                        mInterstitialAd.show();
                        progressDialog.dismiss();

                    } else {
                        mInterstitialAd.loadAd(adRequest);
                        progressDialog.dismiss();
                    }

                }


                @Override
                public void onAdFailedToLoad(int errorcode){
                    // Any load failure starts a new load and clears the dialog, so the page never
                    // waits on the ad.
                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();

                }

            });
        }



        //firebase link

        lLayout = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        // The node for this page; the adapter in onStart lists every child under it.
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Ishak Mein 2");
        mdatabase.keepSynced(true);
        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        {
            // Up to 20 off-screen item views stay ready without rebinding, which saves Glide loads
            // when scrolling back and forth.
            mImageList.setItemViewCacheSize(20);
            mImageList.setDrawingCacheEnabled(true);
            mImageList.setDrawingCacheQuality(mImageList.DRAWING_CACHE_QUALITY_HIGH);

            mImageList.scrollToPosition(RecyclerView.NO_POSITION);

        }


        {
            // Reverse layout with stack-from-end makes the strip begin at the last child of the
            // node and run back toward the first.
            lLayout.setReverseLayout(true);
            lLayout.setStackFromEnd(true);

        }



    }

    @Override
    protected void onStart() {
        super.onStart();

        // Created on every start from the reference set in onCreate; each child becomes an
        // Image_Sample bound into a show_sample row.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Image_Sample, Page_Wall2.BlogViewHolder>(
                Image_Sample.class,
                R.layout.show_sample,
                Page_Wall2.BlogViewHolder.class,
                mdatabase

        ) {


            @Override
            protected void populateViewHolder(Page_Wall2.BlogViewHolder viewHolder, Image_Sample model, int position) {

                viewHolder.setImage(Page_Wall2.this , model.getImg_link_3D());

            }

        };
        // Replaces any adapter left from the previous start, whose listener onStop already
        // removed.
        mImageList.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops database updates to the list while the page is hidden; onStart builds a new
        // adapter to resume them.
        firebaseRecyclerAdapter.cleanup();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog if the ad never answered, so the destroyed activity does not keep a
        // dialog window.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // If an interstitial is ready, it is shown before returning; either way MainActivity is
        // brought forward with the same flags.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }

        else
        {
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }

        // Finishes this page after MainActivity has been started.
        super.onBackPressed();
    }



    /**
     * Kept public and static with a View constructor so that FirebaseRecyclerAdapter can create it
     * from the class passed in onStart.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder  {


        private ImageView postimage;
        View mview;

        public BlogViewHolder(View itemView) {

            super(itemView);

            mview = itemView;


        }


        public void setImage(final Context ctx, final String image) {


            postimage = mview.findViewById(R.id.post_image);
            postimage.setVisibility(View.VISIBLE);

            Glide.with(ctx)
                    .load(image)


                    .apply(new RequestOptions()
                            .placeholder(R.drawable.waiit)
                            .dontAnimate()
                            .dontTransform())


                    .into(postimage)

            ;

            // A new listener replaces the previous one on each bind, so a recycled row always
            // opens the link it currently shows.
            postimage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent ItImage = new Intent(mview.getContext(), ImageFullView.class);
                    // Carries the link under the key news_Item; whatever reads this intent must
                    // use that same key.
                    ItImage.putExtra("news_Item", image);
                    ctx.startActivity(ItImage);
                    // Hides the thumbnail that was tapped; setImage makes it visible again on the
                    // next bind.
                    postimage.setVisibility(View.INVISIBLE);
                    Toast.makeText(mview.getContext()," Please Wait.. ", Toast.LENGTH_LONG).show();


                }
            });




        }

    }


}
