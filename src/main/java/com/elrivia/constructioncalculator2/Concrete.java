/*
 * Computes a concrete volume from length, width and depth, adds a fixed 10 percent waste, and
 * opens ResultActivity with the volume, the length-by-width area and a label. The total button
 * runs valueCheck, and result runs only when no field failed. result sets the area and res fields
 * and passes the formatted volume to resultA. The screen also loads banner and interstitial ads,
 * and its back handling shows the interstitial when it is ready before going to MainActivity.
 */
package com.elrivia.constructioncalculator2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Concrete extends AppCompatActivity {
    public EditText loc, woc, doc;
    ImageView total, cancel;
    public EditText waste;
    /**
     * res holds the volume from result; area holds the length-times-width product as text for
     * resultA.
     */
    double res;
    String area,s;
    String lable="Concrete Calculator";
    //Admob
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concrete);
        loc = findViewById( R.id.len_of_concrete );
        woc = findViewById( R.id.width_of_concrete );
        doc = findViewById( R.id.dep_of_concrete );
        waste = findViewById( R.id.waste );
        // The waste field cannot be typed into and valueCheck ignores it. result always adds 10
        // percent.
        waste.setFocusable( false );
        total = findViewById( R.id.total );
        cancel = findViewById( R.id.cancel );
//Admob
                AdView mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
// Prepare the Interstitial Ad Behavior
                mInterstitialAd = new InterstitialAd(this);
// Insert the Ad Unit ID
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
                mInterstitialAd.loadAd(adRequest);
               // Starts a second load of the same interstitial straight after the load above.
               requestNewInterstitial();
// Prepare an Interstitial Ad Listener
                mInterstitialAd.setAdListener(new AdListener() {
          @Override
          public void onAdClosed() {
         // Load the next interstitial.
               requestNewInterstitial();

                    }
                });
                total.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int ch=valueCheck();
                        // Any failed field keeps its error mark, and no result screen opens.
                        if(ch!=1) {
                            result();
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the three dimension inputs; the waste field is untouched.
                        loc.setText("");
                        woc.setText("");
                        doc.setText("");
                    }
                });
    }

    private void resultA(String s) {
        Intent i = new Intent(getApplicationContext(), ResultActivity.class);
        i.putExtra("result","Concrete Cubic Yards: "+ s);
        i.putExtra("area","Area of Wall: "+ area);
        i.putExtra("Lable",lable);
        startActivity(i);
    }
    /**
     * Example with length 10, width 27 and depth 12: 10 * 27 * (12 / 12) / 27 = 10, and adding 10
     * percent gives 11.0, sent as "11.0". The value is not rounded after the waste step, so
     * String.valueOf can print many decimals for other inputs.
     */
    public void result() {
    // The depth is divided by 12 and the whole product by 27, all in float arithmetic before the
    // result is widened to double. Zero in any field yields 0.0.
    res=(Float.parseFloat(loc.getText().toString())*
                Float.parseFloat(woc.getText().toString())*
                (Float.parseFloat(doc.getText().toString())/12.0f))/27;
        // Re-parses length and width to get the area, 270 in the example.
        area=String.valueOf(Float.parseFloat(loc.getText().toString())*Float.parseFloat(woc.getText().toString()));
        // Rounds to four decimals before the waste is added.
        res = Math.round (res *10000.0) / 10000.0; //for Round off data
        //2.add 10% waste
        double waste= 10.0;
        double newvalue = res*waste/100;
        res=(res+newvalue);
        resultA(String.valueOf(res));
    }
    /**
     * Returns 1 if any dimension field is blank or not a number, and marks each such field. Zero
     * passes this check.
     */
    public int valueCheck()
    {
        // All three fields are checked, so every invalid one is marked in the same pass.
        int ch=0;
        if( !Numbers.isNumber(loc.getText().toString())) {

            loc.setError( "Enter value" );
            ch=1;
        }
        if( !Numbers.isNumber(woc.getText().toString())) {

            woc.setError( "Enter value" );
            ch=1;
        }
        if( !Numbers.isNumber(doc.getText().toString())) {

            doc.setError( "Enter value" );
            ch=1;
        }
        return ch;
    }
    /**
     * Each call makes a new request and reloads the shared interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // If the ad is loaded it is shown and navigation is left to the close listener. Otherwise
        // MainActivity starts immediately with CLEAR_TOP, clearing activities above an existing
        // instance.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            Intent i = new Intent(Concrete.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // Registered after show(), but the close happens later, so this listener still reloads the
        // ad and navigates. It stays registered for any subsequent close.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                Intent i = new Intent(Concrete.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }
}
