/*
 * Estimates the brick count for a wall from the brick and wall dimensions and a single or double
 * wall choice, and passes the count, the wall area and a label to ResultActivity. The total button
 * runs valueCheck, and only a clean result leads to check, which calls answer and then resultA.
 * answer writes the area field that resultA reads, so it has to run first. The same screen also
 * loads banner and interstitial ads, and the back key goes through the interstitial on its way to
 * MainActivity.
 */
package com.elrivia.constructioncalculator2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Bricks extends AppCompatActivity {
EditText ethb,etlw,ethw,etlb,etper;
    /**
     * Working values of answer: the brick sizes divided by 25.4 and the wall sizes multiplied by
     * 38.4.
     */
    double lengthBinch,heightofBinch,lengthofwall,heightwall;
    /**
     * Text read from the four inputs. area is filled by answer and read by resultA.
     */
    String HB,LB,HW,LW,area;
    float res; String val,pervalue;
ImageView btntotalbricks,cancel;
    RadioGroup rg; RadioButton rb,rb2;
    String lable="Bricks Calculator:";
//Admob
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bricks);
        btntotalbricks = findViewById(R.id.total);
        cancel=findViewById(R.id.cancel);
        etlb=findViewById(R.id.len_of_brick) ;
        ethb=findViewById(R.id.height_of_brick) ;
        etlw=findViewById(R.id.len_of_wall);
        ethw=findViewById(R.id.height_of_wall) ;
        etper=findViewById(R.id.waste) ;
        // The waste field is not editable by typing, yet valueCheck fails if it is blank. answer
        // uses a fixed 10 percent instead of its text.
        etper.setFocusable(false);
        rg=findViewById(R.id.rgroup);
        rb=findViewById(R.id.rbsingle);
        rb2=findViewById(R.id.rbdouble);
//Admob
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Prepare the Interstitial Ad Behavior
        mInterstitialAd = new InterstitialAd(this);
        // Insert the Ad Unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(adRequest);
        // Starts a second load on the same interstitial immediately after the load above.
        requestNewInterstitial();
        // Prepare an Interstitial Ad Listener
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();

            }
        });
                btntotalbricks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int ch=valueCheck();
                        // A failed check leaves error marks on the fields and skips the
                        // calculation.
                        if(ch!=1) {
                            check();
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the dimension inputs are emptied; the radio selection and the waste
                        // field are left alone.
                        etlb.setText("");
                        ethb.setText("");
                        etlw.setText("");
                        ethw.setText("");

                    }
                });
    }
    /**
     * Throws NumberFormatException on unparseable text, so it relies on valueCheck having passed.
     * Example with a 254 by 254 brick and a 10 by 10 wall: the scaled sizes are 10, 10, 384 and
     * 384, giving 38.4 * 38.4 = 1474.56. Plus half that is 2211.84, and plus 10 percent it is
     * about 2433.024, which is returned without further division.
     */
    public float answer() {
        LB=etlb.getText().toString();
        lengthBinch=(Float.parseFloat(LB))/25.4;
        //height of brick
        HB=ethb.getText().toString();
        heightofBinch=(Float.parseFloat(HB))/25.4;
        //lenght of wall
        LW=etlw.getText().toString();
        lengthofwall = (Float.parseFloat(LW))*38.4;
        //height of wall
        HW=ethw.getText().toString();
        heightwall=(Float.parseFloat(HW))*38.4;
        //  area of wall
        float wallArea=Float.parseFloat(LW)*Float.parseFloat(HW);
        area=String.valueOf(wallArea);
        //Total Bricks
        float nwlenght=(Float.parseFloat(String.valueOf(lengthofwall)))/(Float.parseFloat(String.valueOf(lengthBinch)));
        float nwheight=(Float.parseFloat(String.valueOf(heightwall)))/(Float.parseFloat(String.valueOf(heightofBinch)));
        val=String.valueOf(nwlenght*nwheight);
        // Adds 50 percent of the grid count, making res 1.5 times it.
        float per=(Float.parseFloat(val))/2;
        //whole total
        res=(Float.parseFloat(val))+(per);
        //add 10% waste
        pervalue="10";
        // pervalue is fixed at "10", giving a factor of 0.1.
        float percentage = Float.parseFloat(pervalue)/100;
        float newvalue = res*percentage;
        res = (res+newvalue);
        return res;
    }

    /**
     * The area extra takes the area field as left by the latest answer call.
     */
    private void resultA(String s) {
        Intent i = new Intent(getApplicationContext(), ResultActivity.class);
        i.putExtra("result","Total Bricks: "+ s);
        i.putExtra("area","Area of Wall: "+ area);
        i.putExtra("Lable",lable);
        startActivity(i);
    }

    /**
     * Single returns answer unchanged. Double adds the value to itself, so about 2433.024 becomes
     * about 4866.048. With no matching id nothing happens, which valueCheck prevents by requiring
     * one button to be checked.
     */
    public void check() {
        int k=rg.getCheckedRadioButtonId();
        if(k==R.id.rbsingle)
        {
            String count = Float.toString(answer());
            resultA(count);
        }
        else if(k == R.id.rbdouble)
        {
           float r=answer();
            String count = Float.toString(r+r);
            resultA(count);
        }

    }
    /**
     * All checks run, so every bad field is marked at once. Returns 1 on any failure and 0 when
     * all pass, including a wall type being chosen.
     */
    public int valueCheck()
    {
        int ch=0;
        if( !Numbers.isNumber(etlb.getText().toString())) {

            etlb.setError( "Enter value" );
            ch=1;
        }
        if( !Numbers.isNumber(ethb.getText().toString())) {

            ethb.setError( "Enter value" );
            ch=1;
        }
        if( !Numbers.isNumber(etlw.getText().toString())) {

            etlw.setError( "Enter value" );
            ch=1;
        }
        if( !Numbers.isNumber(ethw.getText().toString())) {

            ethw.setError( "Enter value" );
            ch=1;
        }
        if( etper.getText().toString().trim().equalsIgnoreCase("")) {

            etper.setError( "Enter value" );
            ch=1;
        }
        if(!rb.isChecked() && !rb2.isChecked()) {

            Toast.makeText(this, "Click on Checkbox", Toast.LENGTH_SHORT).show();
            ch=1;
        }
        return ch;
    }
    /**
     * Builds a fresh request each time and reloads the shared interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // If the ad is loaded it is shown, and navigation happens in the close listener below. If
        // not, MainActivity starts at once with CLEAR_TOP, clearing activities above an existing
        // instance.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            Intent i = new Intent(Bricks.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // Registered after show(), yet before the user can dismiss the ad, so the close still
        // triggers the reload and the navigation. It stays registered for later closes.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                Intent i = new Intent(Bricks.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }
}
