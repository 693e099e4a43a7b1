/*
 * Holds the spinner screen's views in public final fields, each looked up once by id from the
 * given root. The private constructor leaves bind as the only way to build one. A view the layout
 * lacks leaves its field null, since findViewById returns null for an unknown id.
 */
package com.dravozo.spinnerapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravozo.spinnerapp.R;
import com.dravozo.spinnerapp.wheel.SpinningWheel;

/** The binding of layout activity_spinner, written as data binding would generate it. */
public class ActivitySpinnerBinding {

    public final ImageView BackArrow;
    public final TextView WonRewards;
    public final SpinningWheel spinningWheel;
    public final Button spinrbtn;
    public final LinearLayout bannerContainer;

    private ActivitySpinnerBinding(View root) {
        BackArrow = root.findViewById(R.id.BackArrow);
        WonRewards = root.findViewById(R.id.WonRewards);
        spinningWheel = root.findViewById(R.id.spinningWheel);
        spinrbtn = root.findViewById(R.id.spinrbtn);
        bannerContainer = root.findViewById(R.id.bannerContainer);
    }

    /**
     * DataBindingUtil.setContentView finds this method by reflection, by its name and View
     * parameter.
     */
    public static ActivitySpinnerBinding bind(View root) {
        return new ActivitySpinnerBinding(root);
    }
}
