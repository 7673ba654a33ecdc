package com.cydelor.minitools;

import android.content.Intent;
import android.os.Bundle;

/**
 * The pedometer's first screen, opened from the home card: the same user-info form as
 * PedometerUserInfoEdit (gender, age, weight, height, saved on every change; start validates and
 * opens PedometerActivity), under the pedometer's title, and Back returns to MainActivity.
 */
public class PedometerUserInfoInitial extends PedometerUserInfoEdit {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.pedometer_title);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
