/*
 * Runs a once-a-day prize wheel: onCreate builds twelve WheelItems, hands them to the wheel, and
 * wires the spin button to startSpinner, which picks a random target index and rotates the wheel.
 * When rotation ends, the same target index picks which item's number is added to the running
 * total, which is saved through SessionConfig and shown. SessionConfig also holds the millisecond
 * timestamp of the last spin, and onCreate enables the button only when that timestamp falls on an
 * earlier calendar day. Banner and native ads load on their own, and the native ad is inflated
 * only from its load callback.
 */
package com.dravozo.spinnerapp.Activities;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.dravozo.spinnerapp.R;
import com.dravozo.spinnerapp.SharedPreferences.SessionConfig;
import com.dravozo.spinnerapp.databinding.ActivitySpinnerBinding;
import com.dravozo.spinnerapp.utils.AppConstants;
import com.dravozo.spinnerapp.wheel.WheelItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class SpinnerActivity extends AppCompatActivity {

    /**
     * List order matters, because the rotation listener looks up the won item by position through
     * AppConstants.SPINNER_GET_ITEM_ARRAY.
     */
    ArrayList<WheelItem> items = new ArrayList<>();
    int number = 5;
    /**
     * Written by startSpinner and read again when rotation ends, so the wheel position and the
     * reward both come from the same index, which is 0, 1 or 2.
     */
    private int target;
    /**
     * In-memory total; it is reloaded from SessionConfig later in onCreate, and each finished spin
     * adds to it and saves it back.
     */
    private int rewards = 0;
    boolean isTryAgain = false;
    /**
     * Counts spins in this session and is reset to 0 when a new day is detected.
     */
    int DailyCountUc = 0;
    AdView adView;
    NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    ActivitySpinnerBinding binding;
    SessionConfig sessionConfig;
    String TAG = "";
    Resources resources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set first, because every later view access goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spinner);
        sessionConfig = new SessionConfig(this);
        // The ad SDK is initialized before the AdView and NativeAd below are created.
        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Add the banner to its container
        binding.bannerContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        /* get all items as array list */
        setSpinnerITems();

        /* add items on wheel */
        binding.spinningWheel.addWheelItems(items);

        /* call back when wheel stops completely */
        binding.spinningWheel.setOnRotationListener(() -> {
            // The item's number is the prize. For example, if the array entry for the target were
            // 0, the first item added (number 60) would raise a total of 100 to 160.
            rewards += binding.spinningWheel.getWheelItems().get(AppConstants.SPINNER_GET_ITEM_ARRAY[target]).getNumber();
            // The total is saved before it is displayed, and the text below reads it back from
            // SessionConfig.
            sessionConfig.setRewards(rewards);
            binding.WonRewards.setText(String.valueOf(sessionConfig.getRewards()));
            Log.d("rewards", rewards + "");
        });

        /* start rotating the wheel on button click */
        binding.spinrbtn.setOnClickListener(v -> {
                startSpinner();
            // The button is disabled right after the spin starts, so only one spin is allowed. The
            // timestamp saved in startSpinner keeps it disabled on a later launch the same day.
            binding.spinrbtn.setEnabled(false);
            binding.spinrbtn.setText("Today Spinners Completed");
        });


        // An empty timestamp means no spin has been recorded, so the day check is skipped and the
        // button keeps its layout state.
        if (!sessionConfig.getDailyTimeStamp().equals("")) {
            Calendar DailyTime = Calendar.getInstance();
            DailyTime.setTimeInMillis(Long.parseLong(sessionConfig.getDailyTimeStamp()));
            Calendar CurrentTime = Calendar.getInstance();
            int Past_Year = DailyTime.get(Calendar.YEAR);
            int Current_Year = CurrentTime.get(Calendar.YEAR);
            int Past_DayOFYear = DailyTime.get(Calendar.DAY_OF_YEAR);
            int Current_DayOFYear = CurrentTime.get(Calendar.DAY_OF_YEAR);

            // Compares calendar dates in the device's time zone, not elapsed hours. Day 365 of one
            // year against day 1 of the next enables the button, while the same year and day keeps
            // it disabled.
            if (Past_Year < Current_Year || (Past_Year == Current_Year && Past_DayOFYear < Current_DayOFYear)) {
                DailyCountUc = 0;
                binding.spinrbtn.setEnabled(true);
            } else {
                binding.spinrbtn.setEnabled(false);
                binding.spinrbtn.setText("Today Spinners Completed");
            }
        }

        // This is loaded before any rotation can finish, so the listener adds on top of the stored
        // total.
        rewards = sessionConfig.getRewards();
        binding.WonRewards.setText(String.valueOf(rewards));

        binding.BackArrow.setOnClickListener(view -> {
            onBackPressed();
            finish();
        });
        // Loading is asynchronous, and the native ad view appears only when onAdLoaded calls
        // inflateAd.
        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        // Both ads are released before the activity is torn down.
        adView.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * The timestamp is stored when the spin starts, not when the wheel stops, so a spin counts for
     * today as soon as it begins.
     */
    private void startSpinner() {
        Random random = new Random();
        target = random.nextInt(3);
        DailyCountUc++;
        sessionConfig.setDailyTimeStamp(String.valueOf(Calendar.getInstance().getTimeInMillis()));

        /* rotate the wheel to the position of the randomly chosen target */
        binding.spinningWheel.rotateWheelTo(AppConstants.SPINNER_SELECT_POSITION_ARRAY[target]);
    }

    /**
     * Appends twelve items, so calling it again would duplicate them. Each label spells the item's
     * number as digits with a space between them, e.g. "6 0" for 60.
     */
    public void setSpinnerITems() {
        items.add(new WheelItem(Color.parseColor("#1ABC9C"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "6 0", 60));
        items.add(new WheelItem(Color.parseColor("#EB984E"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "0 5", 5));
        items.add(new WheelItem(Color.parseColor("#EC7063"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "3 5", 35));
        items.add(new WheelItem(Color.parseColor("#C39BD3"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "1 0", 10));
        items.add(new WheelItem(Color.parseColor("#8E44AD"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "4 0", 40));
        items.add(new WheelItem(Color.parseColor("#2980B9"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "2 0", 20));
        items.add(new WheelItem(Color.parseColor("#229954"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "4 5", 45));
        items.add(new WheelItem(Color.parseColor("#58D68D"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "1 5", 15));
        items.add(new WheelItem(Color.parseColor("#138D75"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "2 5", 25));
        // The only item with the try_again image and an empty label; landing on it adds 0 to the
        // total.
        items.add(new WheelItem(Color.parseColor("#0E6655"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.try_again), "", 0));
        items.add(new WheelItem(Color.parseColor("#2874A6"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "5 0", 50));
        items.add(new WheelItem(Color.parseColor("#1B4F72"), BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.ucimg), "3 0", 30));

    }


    /**
     * Creates the nativeAd field, then requests a load with a listener whose callbacks arrive
     * later.
     */
    private void loadNativeAd(){

        nativeAd = new NativeAd(this, "YOUR_NATIVE_PLACEMENT_ID");

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // Inflates only if the loaded ad is still the one held in the field, so a stale ad is
            // never shown.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // Ignore ads other than the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


    }
    /**
     * Unregisters any earlier view binding first, so re-inflating does not leave the ad attached
     * to old views.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(SpinnerActivity.this);
        // Inflate the Ad view.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        // The layout is inflated without attaching and then added here. It must be in the view
        // tree before ad_choices_container is looked up below, because that lookup searches the
        // activity's views.
        nativeAdLayout.addView(adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(SpinnerActivity.this, nativeAd, nativeAdLayout);
        // The container is cleared before the options view is added at index 0, so repeated
        // inflations do not stack icons.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when there is no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the other text
        // views are not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
