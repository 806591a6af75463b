/*
 * Takes four side lengths of a plot, averages opposite sides into a length and a width, and
 * divides their product by the marla size picked in the spinner to get a marla count. The
 * calculate listener validates the fields and computes into shared fields. resultA then sends the
 * formatted count and the area field to ResultActivity, so area must be set before resultA runs.
 * onCreate loads a banner and an interstitial ad, and onBackPressed shows the interstitial when it
 * is ready and returns to MainActivity either directly or once the ad closes.
 */
package com.elrivia.constructioncalculator2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Plot extends AppCompatActivity {
    EditText frntL, backL, rightL, leftL;
    /**
     * Square feet per marla offered in the spinner; each entry must parse as a float because the
     * selected text becomes the divisor of the area.
     */
    String[] marla_size = {"272", "250", "225"};
    String front, back, right, left;
    Float averLength, averWidth;
    String area, plot_size, result;
    double res;
    ImageView calculate, clear;
    private static final int SPINNER_ITEM_DROPDOWN_LAYOUT_ID = R.layout.spinner_dropdown_item;
    InterstitialAd mInterstitialAd;
    String lable = "Plot Calculator";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plot);
        final Spinner spin = findViewById(R.id.id_spiner);
        calculate = findViewById(R.id.id_Cal);
        clear = findViewById(R.id.clear);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        requestNewInterstitial();
        // Reloads after each close so a fresh interstitial can be ready for the next back press;
        // onBackPressed later replaces this listener.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        //Spinnner Selection

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_item, marla_size);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spin.setAdapter(spinnerAdapter);


        // Only an initial value; the calculate listener reads the selection again on every click.
        plot_size = spin.getSelectedItem().toString();

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set to 1 by any field whose text fails Numbers.isNumber; every field is still
                // checked, so all bad fields get the "*" error together.
                int flag = 0;

                frntL = findViewById(R.id.id_frntLength);
                backL = findViewById(R.id.id_bckLength);
                rightL = findViewById(R.id.id_rightLength);
                leftL = findViewById(R.id.id_lftLength);

                front = frntL.getText().toString();
                back = backL.getText().toString();
                right = rightL.getText().toString();
                left = leftL.getText().toString();

                if (!Numbers.isNumber(front)) {
                    frntL.setError("*");
                    flag = 1;
                }
                if (!Numbers.isNumber(back)) {
                    backL.setError("*");
                    flag = 1;
                }
                if (!Numbers.isNumber(right)) {
                    rightL.setError("*");
                    flag = 1;
                }
                if (!Numbers.isNumber(left)) {
                    leftL.setError("*");
                    flag = 1;
                }
                if (flag == 0) {

                    // Use the marla size currently chosen in the spinner
                    plot_size = spin.getSelectedItem().toString();

                    // Example: right 60 and left 60 give length 60, and front 30 and back 30 give
                    // width 30, so area is 1800.0. With 272 selected the quotient is 6.617647, and
                    // scaling by 10000, rounding and dividing back yields 6.6176, four decimal
                    // places.
                    averLength = (Float.parseFloat(right) + Float.parseFloat(left)) / 2;
                    averWidth = (Float.parseFloat(front) + Float.parseFloat(back)) / 2;
                    area = String.valueOf(averLength * averWidth);
                    result = String.valueOf(Float.parseFloat(area) / Float.parseFloat(plot_size));

                    res = Math.round(Float.parseFloat(result) * 10000.0) / 10000.0;


                    // The count travels as a parameter while the area text reaches resultA through
                    // the shared field.
                    resultA(String.valueOf(res));
                }
            }
        });


        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frntL = findViewById(R.id.id_frntLength);
                backL = findViewById(R.id.id_bckLength);
                rightL = findViewById(R.id.id_rightLength);
                leftL = findViewById(R.id.id_lftLength);

                frntL.setText("");
                backL.setText("");
                rightL.setText("");
                leftL.setText("");
            }
        });
    }

    /**
     * Builds the extras under the keys result, area and Lable; the area text comes from the field
     * set by the last successful calculation, not from a parameter.
     */
    private void resultA(String result) {
        Intent i = new Intent(getApplicationContext(), ResultActivity.class);
        i.putExtra("result", "total Marlas: " + result);
        i.putExtra("area", "Area of Plot: " + area + " squre ft");
        i.putExtra("Lable", lable);
        startActivity(i);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {

        // When no ad is loaded, MainActivity is started with CLEAR_TOP in place of
        // super.onBackPressed, so this method never simply finishes the screen.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

        // Replaces the onCreate listener so that closing the ad shown above both queues a new load
        // and navigates to MainActivity with CLEAR_TOP.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

                Intent intent = new Intent(Plot.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
    }
}
