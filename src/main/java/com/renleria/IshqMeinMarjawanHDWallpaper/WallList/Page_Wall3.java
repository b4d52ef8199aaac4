/*
 * Displays one Firebase node's wallpaper images as a horizontal thumbnail list, with a banner ad
 * and an interstitial ad. Setup happens in onCreate: a wait dialog, both ad loads, and the list's
 * layout and database reference. The FirebaseUI adapter that fills the list is created in each
 * onStart and cleaned up in each onStop. BlogViewHolder loads each image with Glide and opens
 * ImageFullView on tap, and Back returns to MainActivity after a ready interstitial.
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

public class Page_Wall3 extends AppCompatActivity {





    private DatabaseReference mdatabase;
    /**
     * One adapter per start: assigned in onStart and cleaned up in onStop, which relies on onStart
     * having run.
     */
    private FirebaseRecyclerAdapter<Image_Sample, Page_Wall3.BlogViewHolder> firebaseRecyclerAdapter;
    private RecyclerView mImageList;
    private LinearLayoutManager lLayout;

    /**
     * Loaded in onCreate. The listener shows it on load, and onBackPressed shows it again if one
     * is ready at that time.
     */
    InterstitialAd mInterstitialAd;
    ProgressDialog progressDialog;
    AdRequest adRequest ;

    ImageView postimage;
    LinearLayout lin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall3_d);


        {
            // The dialog is dismissed by the interstitial listener, whether the ad loads or fails,
            // or when the page closes.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("loading...");
            progressDialog.setTitle("Please Wait !");
            progressDialog.setIcon(R.drawable.wat);
            progressDialog.show();



        }


        {
            AdView mAdView = findViewById(R.id.ad_view);

            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            //InterstialAd
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.Interstial_Code));
            // Load results come back as later callbacks, so the listener attached just below still
            // receives them.
            mInterstitialAd.loadAd(adRequest);


            mInterstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                    // A loaded ad is shown immediately; otherwise another load is requested. The
                    // dialog is dismissed in both cases.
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
                    // Each failure triggers another load with the shared request and closes the
                    // dialog, so the list stays reachable.
                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();

                }

            });
        }

        //firebase link

        lLayout = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        // Fixed child of the database root listed by this page; the other Page_Wall activities use
        // their own children.
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Ishak Mein 3");
        // Firebase keeps this node current in its local cache even when no listener is attached.
        mdatabase.keepSynced(true);
        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        {
            // Keeps 20 scrolled-away rows bound instead of rebinding them through setImage.
            mImageList.setItemViewCacheSize(20);
            mImageList.setDrawingCacheEnabled(true);
            mImageList.setDrawingCacheQuality(mImageList.DRAWING_CACHE_QUALITY_HIGH);


        }



        {
            // The two flags flip the strip so the last child under the node comes first.
            lLayout.setReverseLayout(true);
            lLayout.setStackFromEnd(true);

        }


    }



    @Override
    protected void onStart() {
        super.onStart();

        // Reads mdatabase and creates a BlogViewHolder for each show_sample row from the class
        // given here; populateViewHolder then fills each row.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Image_Sample, Page_Wall3.BlogViewHolder>(

                Image_Sample.class,
                R.layout.show_sample,
                Page_Wall3.BlogViewHolder.class,
                mdatabase

        ) {


            @Override
            protected void populateViewHolder(Page_Wall3.BlogViewHolder viewHolder, Image_Sample model, int position) {

                // Passes only the image link, with the activity as the Context used by Glide and
                // for starting the full view.
                viewHolder.setImage(Page_Wall3.this , model.getImg_link_3D());





            }

        };
        mImageList.setAdapter(firebaseRecyclerAdapter);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Removes the database listener registered by this start's adapter; leaving it would keep
        // feeding an invisible list.
        firebaseRecyclerAdapter.cleanup();
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still waiting on the ad before the activity goes away.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // The only difference between the branches is whether a loaded interstitial is shown
        // first; both then open MainActivity.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            // Reuses an existing MainActivity and clears the activities above it instead of adding
            // another instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }

        else
        {
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        }

        super.onBackPressed();
    }



    public static class BlogViewHolder extends RecyclerView.ViewHolder  {


        private ImageView postimage;
        View mview;

        /**
         * Keeps the row view so setImage can find the image inside it on every bind.
         */
        public BlogViewHolder(View itemView) {

            super(itemView);

            mview = itemView;


        }


        public void setImage(final Context ctx, final String image) {


            // Looked up on each bind, and visibility is reset because a tap may have hidden this
            // recycled view.
            postimage = mview.findViewById(R.id.post_image);
            postimage.setVisibility(View.VISIBLE);

            // Glide shows the placeholder until the link loads, with no fade and without its
            // default scaling transform.
            Glide.with(ctx)
                    .load(image)


                    .apply(new RequestOptions()
                            .placeholder(R.drawable.waiit)
                            .dontAnimate()
                            .dontTransform())


                    .into(postimage)

            ;

            postimage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent ItImage = new Intent(mview.getContext(), ImageFullView.class);
                    ItImage.putExtra("news_Item", image);
                    ctx.startActivity(ItImage);
                    // Leaves the tapped thumbnail hidden while the full view opens; the next bind
                    // makes it visible again.
                    postimage.setVisibility(View.INVISIBLE);
                    Toast.makeText(mview.getContext()," Please Wait.. ", Toast.LENGTH_LONG).show();


                }
            });





        }

    }


}
