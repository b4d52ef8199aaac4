/*
 * Lists the wallpaper thumbnails of one Firebase node in a horizontal RecyclerView, framed by a
 * banner ad and an interstitial ad. onCreate shows a wait dialog, starts the ads and sets up the
 * list. The list is backed by a FirebaseUI adapter that exists only from onStart to onStop. Each
 * row's holder loads its image with Glide and opens ImageFullView on tap. Back leads to
 * MainActivity, showing the interstitial first when one is loaded.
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

public class Page_Wall10 extends AppCompatActivity {
    private DatabaseReference mdatabase;
    private FirebaseRecyclerAdapter<Image_Sample, Page_Wall10.BlogViewHolder> firebaseRecyclerAdapter;
    private RecyclerView mImageList;
    private LinearLayoutManager lLayout;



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
            // The interstitial listener dismisses this dialog whether the ad loads or fails, and
            // onDestroy dismisses it if the page closes first. Removing either dismiss path can
            // leave the dialog on screen.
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
            // The listener is attached after this call, but load results arrive later as
            // main-thread callbacks, so they still reach it.
            mInterstitialAd.loadAd(adRequest);


            mInterstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                    // Shows the ad as soon as it is ready; if isLoaded is unexpectedly false, it
                    // requests again instead.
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
                    // Retries with the same shared request after any failure, whatever the error
                    // code, and lets the user reach the list.
                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();

                }

            });
        }



        //firebase link

        lLayout = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        // This page is tied to its own child of the database root; the name is used exactly as
        // written, spaces included.
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Ishak Mein 10");
        mdatabase.keepSynced(true);
        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        {
            // Keeps up to 20 off-screen rows bound, so scrolling back to them does not call
            // setImage or start Glide again.
            mImageList.setItemViewCacheSize(20);
            mImageList.setDrawingCacheEnabled(true);
            mImageList.setDrawingCacheQuality(mImageList.DRAWING_CACHE_QUALITY_HIGH);

        }


        {
            // Reverses the horizontal order and anchors at the end, so the last child under the
            // node is laid out first.
            lLayout.setReverseLayout(true);
            lLayout.setStackFromEnd(true);

        }



    }

    @Override
    protected void onStart() {
        super.onStart();

        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Image_Sample, Page_Wall10.BlogViewHolder>(
                Image_Sample.class,
                R.layout.show_sample,
                Page_Wall10.BlogViewHolder.class,
                mdatabase

        ) {


            @Override
            protected void populateViewHolder(Page_Wall10.BlogViewHolder viewHolder, Image_Sample model, int position) {

                // Only the image link from the model is used; the position is ignored. The
                // activity is passed as the Context for Glide and for starting the full view.
                viewHolder.setImage(Page_Wall10.this , model.getImg_link_3D());





            }

        };
        mImageList.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the listener added by the adapter built in onStart, so onStart must recreate
        // the adapter for the list to update again.
        firebaseRecyclerAdapter.cleanup();
    }

    @Override
    protected void onDestroy() {
        // Runs before super so the dialog window is closed while the activity still owns it.
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // MainActivity is started in both branches; the loaded check only decides whether the
        // interstitial is shown first.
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

        // After MainActivity is started, the default handling finishes this page.
        super.onBackPressed();
    }

    public static class BlogViewHolder extends RecyclerView.ViewHolder  {


        private ImageView postimage;
        View mview;

        public BlogViewHolder(View itemView) {

            super(itemView);

            mview = itemView;


        }


        /**
         * Because holders are recycled, this method re-finds the image view and rebinds both the
         * picture and the click target on every call.
         */
        public void setImage(final Context ctx, final String image) {


            postimage = mview.findViewById(R.id.post_image);
            // Restores a thumbnail that a previous tap on this recycled holder had hidden.
            postimage.setVisibility(View.VISIBLE);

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
                    // Hides the tapped thumbnail after starting the full view; the next bind of
                    // this holder shows it again.
                    postimage.setVisibility(View.INVISIBLE);
                    Toast.makeText(mview.getContext()," Please Wait.. ", Toast.LENGTH_LONG).show();


                }
            });





        }

    }


}
