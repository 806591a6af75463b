/*
 * Works out the cement weight needed for a wall from its length, height and thickness, then opens
 * ResultActivity with the weight, the wall area and a label. The total button calls valueCheck,
 * and result runs only when it returns 0. result sets the area field and builds the rounded weight
 * string before handing both to resultA. Banner and interstitial ads load on creation, and the
 * back key shows the interstitial when it is ready and otherwise returns straight to MainActivity.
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

public class Cement extends AppCompatActivity {
    public EditText low,how,top;
    public EditText waste;
    ImageView total, cancel;
    /**
     * x scales the volume in result. The other three hold result's intermediate values.
     */
    double x=3.28,volume_wall,vol_cement,cement_kg;
    /**
     * area is written by result and read by resultA.
     */
    String s,area;
    String lable="Cement Calculation";
    //Admob
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cement);
        low = findViewById(R.id.len_of_cement);
        how = findViewById(R.id.height_of_cement);
        top = findViewById(R.id.thickness);
        waste = findViewById(R.id.waste);
        // The waste field cannot be typed into and is not checked here. result always adds a fixed
        // 10 percent.
        waste.setFocusable( false );
        total = findViewById(R.id.total);
        cancel = findViewById(R.id.cancel);
        //Admob
                AdView mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
        // Prepare the Interstitial Ad Behavior
                mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
                mInterstitialAd.loadAd(adRequest);
                // Sends a second fresh load for the same interstitial right after the one above.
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
                        // Runs result only when every dimension parsed; otherwise the marked
                        // fields stay for the user to fix.
                        if(ch!=1) {
                            result();
                        }
                    }
                });
        cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empties the three dimension inputs only.
                        low.setText("");
                        how.setText("");
                        top.setText("");
                    }
                });
    }
    /**
     * Example with length 10, height 10 and thickness 100: the volume is 10 * 10 * 3.28 * 0.1 =
     * 32.8, and the cement volume is 32.8 * 1.27 * 0.2 = 8.3312. The weight is 8.3312 / 0.035 *
     * 1440, about 342769.37, and adding 10 percent gives about 377046.31. Parsing throws
     * NumberFormatException if valueCheck did not pass first.
     */
    public void result() {
        //1.get Length of wall
        float length = Float.parseFloat(low.getText().toString());
        //2.get Height of wall
        float height = Float.parseFloat(how.getText().toString());
        //3.Thickness
        float thickness = Float.parseFloat(top.getText().toString());
         //.TotalArea of wall
        float wallArea=length*height;
        // The area is taken from the raw length and height, 100 in the example.
        area=String.valueOf(wallArea);
        //6.Total Qutnity of cement
        volume_wall=length*height*x*(thickness/1000.0f);
        // The volume is multiplied by 1.27 and then by 0.2. For example, 22.63*1.27*0.2
        // ≈ 5.75.
        vol_cement= (volume_wall*1.27)*0.2;
        // Division runs before multiplication, left to right.
        cement_kg=vol_cement/0.035*1440;
        // Rounds to four decimals before the waste is added; the final value is rounded again to
        // two.
        cement_kg = Math.round(cement_kg *10000.0) / 10000.0; //for Round off data
        //7.Waste
        double waste= 10.0;
        double newvalue = cement_kg*waste/100;
        cement_kg=(cement_kg+newvalue);
        //Round off 2 decimal places
         s=String.valueOf(Math.round(cement_kg*100.0)/100.0);
        resultA(s);
    }

    private void resultA(String s) {
        Intent i = new Intent(getApplicationContext(), ResultActivity.class);
        i.putExtra("result","Total Cement: "+ s+" Kg");
        // The area shows the product of the typed inputs followed by the fixed unit text.
        i.putExtra("area","Area of Wall: "+ area+" squre ft");
        i.putExtra("Lable",lable);
        startActivity(i);
    }
    /**
     * Only the three dimension fields are checked; the waste value is fixed in result(). Returns 1
     * if any field is blank or not a number.
     */
    public int valueCheck()
    {
        // Each check runs whether or not an earlier one failed, so all bad fields get an error at
        // once.
        int ch=0;
        if( !Numbers.isNumber(low.getText().toString())) {

            low.setError( "Enter value" );
            ch=1;
        }
        if( !Numbers.isNumber(how.getText().toString())) {

            how.setError( "Enter value" );
            ch=1;
        }
        if( !Numbers.isNumber(top.getText().toString())) {

            top.setError( "Enter value" );
            ch=1;
        }
        return ch;
    }
    /**
     * Builds a new request and reloads the shared interstitial on every call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // A ready ad is shown and navigation waits for its close listener. Otherwise MainActivity
        // starts now with CLEAR_TOP, removing activities above an existing MainActivity.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else {
            Intent i = new Intent(Cement.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // The user closes the ad after show() returns, so this listener still gets the close; it
        // reloads the ad and then navigates. It remains in place for any later close.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                Intent i = new Intent(Cement.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }
}
