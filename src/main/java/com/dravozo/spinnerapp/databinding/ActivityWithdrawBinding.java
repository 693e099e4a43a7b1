/*
 * Holds the withdraw screen's views in public final fields: the total, the three claim fields, the
 * collect button and two ad containers, each looked up once by id from the given root. Only bind
 * builds one, and an id the layout lacks leaves its field null.
 */
package com.dravozo.spinnerapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravozo.spinnerapp.R;
import com.facebook.ads.NativeAdLayout;

/** The binding of layout activity_withdraw, written as data binding would generate it. */
public class ActivityWithdrawBinding {

    public final ImageView BackArrow;
    public final TextView RewardsText;
    public final EditText ClaimReward;
    public final EditText UserNameEt;
    public final EditText CharacterIDEt;
    public final Button CollectUCBtn;
    public final LinearLayout bannerContainer;
    public final NativeAdLayout nativeAdContainer;

    private ActivityWithdrawBinding(View root) {
        BackArrow = root.findViewById(R.id.BackArrow);
        RewardsText = root.findViewById(R.id.RewardsText);
        ClaimReward = root.findViewById(R.id.ClaimReward);
        UserNameEt = root.findViewById(R.id.UserNameEt);
        CharacterIDEt = root.findViewById(R.id.CharacterIDEt);
        CollectUCBtn = root.findViewById(R.id.CollectUCBtn);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        // Field and id names differ here: the layout id is native_ad_container.
        nativeAdContainer = root.findViewById(R.id.native_ad_container);
    }

    /**
     * DataBindingUtil.setContentView calls this by reflection with the layout's root view.
     */
    public static ActivityWithdrawBinding bind(View root) {
        return new ActivityWithdrawBinding(root);
    }
}
