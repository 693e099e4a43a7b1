package com.dravozo.spinnerapp.Activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.dravozo.spinnerapp.databinding.ActivityWithdrawBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdraw screen. It deducts a user-entered number of points from the stored total. The user name
 * and character ID are only checked for being non-empty and then cleared; nothing else in this
 * class reads them.
 */
public class WithdrawActivity extends AppCompatActivity {

    SessionConfig sessionConfig;
    ActivityWithdrawBinding binding;
    int rewards;
    AdView adView;
    NativeAd nativeAd;
    NativeAdLayout nativeAdLayout;
    String TAG = "";
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        sessionConfig = new SessionConfig(this);
        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Add the banner to its container
        binding.bannerContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        rewards=sessionConfig.getRewards();
        binding.RewardsText.setText(String.valueOf(sessionConfig.getRewards()));
        progressDialog = new ProgressDialog(this);


        // The 600 threshold sets the button state once, in onCreate. If a claim drops the total
        // below 600, the button stays enabled until the activity is created again.
        if (rewards < 600) {
            binding.CollectUCBtn.setEnabled(false);
            binding.CollectUCBtn.setText("Not Enough UC Points");
        } else {
            binding.CollectUCBtn.setEnabled(true);
            binding.CollectUCBtn.setText("Collect UC");
        }

        binding.CollectUCBtn.setOnClickListener(view -> {
            String ClaimPoints = binding.ClaimReward.getText().toString();
            String UserName = binding.UserNameEt.getText().toString();
            String CharacterId = binding.CharacterIDEt.getText().toString();

            // The field is parsed only when it is non-empty. The empty case is caught by the first
            // check below, so the default 0 never reaches a deduction. A value that is not an int
            // becomes -1, so it is refused as invalid like a negative one.
            int points = 0;
            if(!ClaimPoints.equals("")){
                try {
                    points = Integer.parseInt(ClaimPoints);
                } catch (NumberFormatException e) {
                    points = -1;
                }
            }

            if(ClaimPoints.equals("")){
                Toast.makeText(this,"Please enter claim points",Toast.LENGTH_SHORT).show();
            }else if (UserName.equals("")){
                Toast.makeText(this,"Please enter user name",Toast.LENGTH_SHORT).show();
            }else if (CharacterId.equals("")){
                Toast.makeText(this,"Please enter character ID",Toast.LENGTH_SHORT).show();
            } else {
                // Checks run in a fixed order: empty fields, then invalid values, then the
                // balance. A claim of 0 passes all of them, succeeds, and leaves the total
                // unchanged.
                if (points < 0) {
                    Toast.makeText(this, "Please enter valid claim points", Toast.LENGTH_SHORT).show();
                } else if (points > sessionConfig.getRewards()) {
                    Toast.makeText(this, "Not Enough Points", Toast.LENGTH_SHORT).show();
                } else {
                    // This reads the stored total again rather than the rewards field, which is
                    // not updated after a claim. Example: stored 650, claim 600, so 50 is stored.
                    sessionConfig.setRewards(sessionConfig.getRewards() - points);
                    new AlertDialog.Builder(this)
                            .setTitle("Claim Reward")
                            .setMessage("Congratulations. You have claimed your reward successfully.")

                            // Specifying a listener allows you to take an action before dismissing the dialog.
                            // The dialog is automatically dismissed when a dialog button is clicked.
                            .setPositiveButton("Ok", new ClaimDialogListener(this))

                            .show();
                    // show() does not block, so the fields are cleared and the total refreshed
                    // immediately, before the user presses Ok.
                    binding.ClaimReward.setText("");
                    binding.UserNameEt.setText("");
                    binding.CharacterIDEt.setText("");
                    binding.RewardsText.setText(String.valueOf(sessionConfig.getRewards()));
                }
            }
        });

        binding.BackArrow.setOnClickListener(view -> {
            onBackPressed();
            finish();
        });

        loadNativeAd();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }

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
     * This matches the SpinnerActivity version, except that the ad container comes from the
     * binding. The options container is still looked up with findViewById.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = binding.nativeAdContainer;
        LayoutInflater inflater = LayoutInflater.from(WithdrawActivity.this);
        // Inflate the Ad view.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(WithdrawActivity.this, nativeAd, nativeAdLayout);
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
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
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
