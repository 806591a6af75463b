/*
 * Estimates how many blocks a wall needs from four typed dimensions and a single or double wall
 * choice, then opens ResultActivity with the count, the wall area and a label. A click on the
 * total button runs valueCheck first and calls checkRadioButton only when no check failed.
 * checkRadioButton calls answerBlocks, which also stores the wall area in a field that resultA
 * then reads, so the calculation must run before the result screen is built. Banner and
 * interstitial ads load on creation, and the back button shows the interstitial when it is ready
 * before returning to MainActivity.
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

public class Blocks extends AppCompatActivity {
    ImageView btntotalblocks,cancel;
    EditText ethb,etlw,ethw,etlb,etper;
    /**
     * Intermediate values from answerBlocks, kept as fields: the block sizes after division by
     * 25.4 and the wall sizes after multiplication by 38.4.
     */
    double lengthBinch,heightofBinch,lengthofwall,heightwall;
    /**
     * Raw text of the four inputs. area holds the wall area as text and is set only by
     * answerBlocks, so resultA shows whatever the last calculation left there.
     */
    String HB,LB,HW,LW,area;
    float res; String val,pervalue;
    RadioGroup rg; RadioButton rb,rb2;
    /**
     * Passed to ResultActivity under the key "Lable".
     */
    String lable="Blocks Calculator!";
    //Admob
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blocks);
        btntotalblocks = findViewById(R.id.total);
        cancel=findViewById(R.id.cancel);
        etlb=findViewById(R.id.len_of_block) ;
        ethb=findViewById(R.id.height_of_block) ;
        etlw=findViewById(R.id.len_of_wall);
        ethw=findViewById(R.id.height_of_wall) ;
        etper=findViewById(R.id.waste) ;
        // The waste field cannot be typed into. valueCheck still requires it to be non-blank,
        // while answerBlocks ignores it and uses a fixed 10 percent.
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
        // Issues a second, fresh load request on the same interstitial right after the request
        // above.
        requestNewInterstitial();
        // Prepare an Interstitial Ad Listener
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();

            }
        });
        btntotalblocks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ch=valueCheck();
                // valueCheck marks every bad field before it returns, so the calculation runs only
                // when all inputs and the wall type have passed.
                if(ch!=1) {
                    checkRadioButton();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the four dimension fields only; the waste field and the radio choice keep
                // their state.
                etlb.setText("");
                ethb.setText("");
                etlw.setText("");
                ethw.setText("");

            }
        });
    }


    /**
     * Parses all four fields, so it throws NumberFormatException unless valueCheck passed first.
     * Example with a 254 by 254 block and a 10 by 10 wall: the block sizes become 10 and 10 and
     * the wall sizes 384 and 384, giving 38.4 * 38.4 = 1474.56. Adding half gives 2211.84, adding
     * 10 percent gives 2433.024, and dividing by 4 returns about 608.256.
     */
    public float answerBlocks() {
        LB=etlb.getText().toString();
        lengthBinch=(Float.parseFloat(LB))/25.4;
        //height of block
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
        //Total Blocks
        float nwlenght=(Float.parseFloat(String.valueOf(lengthofwall)))/(Float.parseFloat(String.valueOf(lengthBinch)));
        float nwheight=(Float.parseFloat(String.valueOf(heightwall)))/(Float.parseFloat(String.valueOf(heightofBinch)));
        val=String.valueOf(nwlenght*nwheight);
        // Half of the grid count is added on top, so res is 1.5 times that count before waste.
        float per=(Float.parseFloat(val))/2;
        //whole total
        res=(Float.parseFloat(val))+(per);
        //add 10% waste
        pervalue="10";
        // Waste is fixed at 10 percent through pervalue rather than read from the waste field.
        float percentage = Float.parseFloat(pervalue)/100;
        float newvalue = res*percentage;
        res= (res+newvalue);
        // The count after waste is divided by 4 before it is returned.
        res=(res)/4;
        return res;
    }
    private void resultA(String s) {
        Intent i = new Intent(this, ResultActivity.class);
        i.putExtra("result","Total Blocks: "+ s);
        i.putExtra("area","Area of Wall: "+ area);
        i.putExtra("Lable", lable);
        startActivity(i);
    }
    /**
     * A single wall returns answerBlocks as is and also shows it in a long toast. A double wall
     * doubles it, so about 608.256 becomes about 1216.512. Any other id does nothing; valueCheck
     * rules that out by requiring one of the buttons to be checked.
     */
    public void checkRadioButton() {
        int k=rg.getCheckedRadioButtonId();

        if(k==R.id.rbsingle)
        {
            String count = Float.toString(answerBlocks());
            Toast.makeText(getApplicationContext(), count, Toast.LENGTH_LONG).show();
            resultA(count);
        }
        else if(k == R.id.rbdouble)
        {
            float r=answerBlocks();
            String count = Float.toString(r+r);
            resultA(count);
        }


    }

    /**
     * Returns 1 if any check failed and 0 otherwise. Every check runs instead of stopping at the
     * first failure, so each invalid field gets its own error mark in one pass. The last check
     * requires one of the two wall buttons to be checked.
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
     * Each call builds a new request and starts loading the same interstitial again.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // When the ad is ready it is shown and navigation waits for it to close. Otherwise
        // MainActivity starts right away with CLEAR_TOP, which removes activities above an
        // existing MainActivity in the task.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        else {
            Intent i = new Intent(Blocks.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // Set after show(), but the user closes the ad later, so the close still reaches this
        // listener. It replaces the listener from onCreate and stays in place for any later close.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                Intent i = new Intent(Blocks.this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
    }
}
