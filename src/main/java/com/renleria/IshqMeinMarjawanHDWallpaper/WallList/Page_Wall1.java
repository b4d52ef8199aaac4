/*
 * Shows a horizontal strip of wallpaper thumbnails from one Firebase Realtime Database node, with
 * a banner ad and an interstitial ad. onCreate shows a wait dialog, starts both ads and points the
 * list at the node. onStart builds a FirebaseUI adapter that passes each child's image link to
 * BlogViewHolder.setImage, and onStop releases that adapter, so each adapter lives only between
 * those two calls. Tapping a thumbnail opens ImageFullView with that link. Back returns to
 * MainActivity and first shows the interstitial if one is ready.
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

public class Page_Wall1 extends AppCompatActivity {
    /**
     * Reference to the listed node. onCreate sets it and onStart hands it to the adapter, so
     * onCreate has to run first.
     */
    private DatabaseReference mdatabase;
    private FirebaseRecyclerAdapter<Image_Sample, Page_Wall1.BlogViewHolder> firebaseRecyclerAdapter;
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
            // The dialog stays up until the interstitial either loads or fails, or the page closes;
            // both listener paths dismiss it, so neither may be removed.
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
            mInterstitialAd.loadAd(adRequest);


            mInterstitialAd.setAdListener(new AdListener(){

                @Override
                public void onAdLoaded() {
                    // A load event normally means isLoaded is true, so the ad shows at once;
                    // otherwise a new load starts. Either way the wait dialog closes here.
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
                    // A failed load starts another load with the same request and still closes the
                    // dialog, so the list is usable without an ad.
                    mInterstitialAd.loadAd(adRequest);
                    progressDialog.dismiss();

                }

            });
        }

        //firebase link

        lLayout = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mdatabase = FirebaseDatabase.getInstance().getReference().child("Ishak Mein 1");
        // Keeps this node synced in the Firebase client's local cache even while no adapter
        // listens, such as between onStop and the next onStart.
        mdatabase.keepSynced(true);
        mImageList = findViewById(R.id.img_list);
        mImageList.setLayoutManager(lLayout);
        {
            mImageList.setItemViewCacheSize(20);
            mImageList.setDrawingCacheEnabled(true);
            mImageList.setDrawingCacheQuality(mImageList.DRAWING_CACHE_QUALITY_HIGH);
        }

        {
            // Setting these after the manager is attached still works, because the list holds this
            // same object. Together the two flags run the strip backwards, so it opens at the last
            // child of the node in Firebase key order.
            lLayout.setReverseLayout(true);
            lLayout.setStackFromEnd(true);

        }


    }

    @Override
    protected void onStart() {
        super.onStart();

        // FirebaseUI reads mdatabase, maps each child to Image_Sample, inflates show_sample for
        // each row, creates BlogViewHolder from the class given here, and then calls
        // populateViewHolder for each position.
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Image_Sample, Page_Wall1.BlogViewHolder>(
                Image_Sample.class,
                R.layout.show_sample,
                Page_Wall1.BlogViewHolder.class,
                mdatabase

        ) {


            @Override
            protected void populateViewHolder(Page_Wall1.BlogViewHolder viewHolder, Image_Sample model, int position) {

                viewHolder.setImage(Page_Wall1.this , model.getImg_link_3D());





            }

        };
        mImageList.setAdapter(firebaseRecyclerAdapter);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the adapter's database listener so a list that is no longer shown stops
        // updating. onStart builds a fresh adapter, so these two calls must stay paired.
        firebaseRecyclerAdapter.cleanup();
    }

    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and closes the
            // activities above it instead of stacking a new copy.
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


    /**
     * Stays public and static with a single View constructor, because the adapter builds holders
     * from this class rather than through a factory.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder  {


        private ImageView postimage;
        View mview;

        public BlogViewHolder(View itemView) {

            super(itemView);

            mview = itemView;


        }


        /**
         * Runs on every bind, including when a recycled holder gets a new item. Each time it finds
         * the view again, resets its visibility and replaces the click listener, which captures
         * this call's link.
         */
        public void setImage(final Context ctx, final String image) {


            postimage = mview.findViewById(R.id.post_image);
            postimage.setVisibility(View.VISIBLE);

            // Glide shows the placeholder until the link loads, draws with no fade, and skips its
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
                    // The tapped thumbnail stays hidden after the full view opens, until the next
                    // bind of this holder shows it again.
                    postimage.setVisibility(View.INVISIBLE);
                    Toast.makeText(mview.getContext()," Please Wait.. ", Toast.LENGTH_LONG).show();


                }
            });





        }

    }


}
