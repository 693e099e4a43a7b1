/*
 * Dialog click listener that only dismisses the clicked dialog; the WithdrawActivity it stores is
 * not read by onClick.
 */
package com.dravozo.spinnerapp.Activities;

import android.content.DialogInterface;

class ClaimDialogListener implements DialogInterface.OnClickListener {
    final WithdrawActivity activity;

    ClaimDialogListener(WithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

}
