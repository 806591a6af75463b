/*
 * Estimates how many tiles cover a rectangular area. Each area side is scaled by 12 and divided by
 * the matching tile side, and the two counts are multiplied and rounded. The click listener
 * validates five inputs through the shared flag field and stores the rounded area in a field, and
 * resultA reads that field when sending both texts to ResultActivity. onCreate loads a banner and
 * an interstitial ad, and onBackPressed either shows a loaded interstitial or returns to
 * MainActivity with CLEAR_TOP.
 */
package com.elrivia.constructioncalculator2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Tiles extends AppCompatActivity {
    ImageView button, clear;
    String area, tileWidth, tileLong, areaWide, areaLong1, gap1;
    /**
     * Kept as a field, so it must be reset to 0 at the start of every click; otherwise one failed
     * attempt would block every later calculation.
     */
    int flag = 0;
    EditText sizeWidth, sizeLong, areaWidth, areaLong, gap;
    TextView textView6;
    String lable = "Tiles Calculator";
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiles);

        button = findViewById(R.id.button);
        clear = findViewById(R.id.clear);


        //ads start

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        requestNewInterstitial();
        // Queues another load after each close; onBackPressed swaps this listener for one that
        // also navigates away.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        //ads end

        //Button Action

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = 0;
                sizeWidth = findViewById(R.id.sizeWidth);
                sizeLong = findViewById(R.id.sizeLong);
                areaWidth = findViewById(R.id.areaWidth);
                areaLong = findViewById(R.id.areaLong);
                gap = findViewById(R.id.gap);
                tileWidth = sizeWidth.getText().toString();
                tileLong = sizeLong.getText().toString();
                areaWide = areaWidth.getText().toString();
                areaLong1 = areaLong.getText().toString();
                gap1 = gap.getText().toString();
                // The zero test guards the later divisions by tw and tl. Because ||
                // short-circuits, parseFloat runs only on text that passed Numbers.isNumber. Area
                // sides have no zero test, and a zero side simply yields a count of 0.
                if (!Numbers.isNumber(tileWidth) || Float.parseFloat(tileWidth) == 0) {
                    sizeWidth.setError("*");
                    flag = 1;
                }
                if (!Numbers.isNumber(tileLong) || Float.parseFloat(tileLong) == 0) {
                    sizeLong.setError("*");
                    flag = 1;
                }
                if (!Numbers.isNumber(areaWide)) {
                    areaWidth.setError("*");
                    flag = 1;
                }
                if (!Numbers.isNumber(areaLong1)) {
                    areaLong.setError("*");
                    flag = 1;
                }
                // Gap only has to contain non-blank text; it is not checked with Numbers.isNumber
                // like the other four fields.
                if (gap1.trim().length() == 0) {
                    gap.setError("*");
                    flag = 1;
                }

                //Calculations

                if (flag == 0) {

                    // The area is rounded to a whole number for display, for example 10.5 by 8
                    // gives 84.0 and the text 84.
                    Float cal = Float.parseFloat(areaWide) * Float.parseFloat(areaLong1);
                    area = String.valueOf(Math.round(cal));

                    float areaWide1 = Float.parseFloat(areaWide);
                    float areaWide2 = areaWide1 * 12;
                    float areaLong2 = Float.parseFloat(areaLong1);
                    float areaLong3 = areaLong2 * 12;
                    float tw = Float.parseFloat(tileWidth);
                    float tl = Float.parseFloat(tileLong);

                    // Example: area 10 by 8 becomes 120 by 96, and with 16 by 16 tiles that is 7.5
                    // across and 6 down, 45 tiles. Fractions are multiplied before rounding, and
                    // Math.round goes to the nearest whole number, so 10 by 10 with 18 by 18 tiles
                    // gives 6.667 squared, 44.44, reported as 44.
                    float t1 = areaWide2 / tw;
                    float t2 = areaLong3 / tl;
                    float result = t1 * t2;

                    resultA(String.valueOf(Math.round(result)));
                }
            }
        });

        // Clears only the four size fields; the gap field keeps its text and any earlier error
        // marks stay until the fields are edited.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sizeWidth = findViewById(R.id.sizeWidth);
                sizeLong = findViewById(R.id.sizeLong);
                areaWidth = findViewById(R.id.areaWidth);
                areaLong = findViewById(R.id.areaLong);

                sizeWidth.setText("");
                sizeLong.setText("");
                areaWidth.setText("");
                areaLong.setText("");
            }
        });
    }

    /**
     * count is the rounded tile count; area must already hold the value from the current click.
     */
    private void resultA(String count) {
        Intent i = new Intent(getApplicationContext(), ResultActivity.class);
        i.putExtra("result", "Total Tiles Required: " + count);
        i.putExtra("area", "Area of Wall: " + area + " squre ft");
        i.putExtra("Lable", lable);
        startActivity(i);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Without a loaded ad, MainActivity is started with CLEAR_TOP and super.onBackPressed is
        // not called.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

        // Set after show returns, replacing the onCreate listener so that closing this ad reloads
        // one and then navigates to MainActivity.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

                Intent intent = new Intent(Tiles.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
    }
}
