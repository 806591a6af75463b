/*
 * Shows the label, result and area that the starting Intent carries as string extras keyed
 * "Lable", "result" and "area". The keys must match the calculators' exactly, and an absent extra
 * shows as empty text.
 */
package com.elrivia.constructioncalculator2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows what a calculator hands on: its label, the result and the area.
 */
public class ResultActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ((TextView) findViewById(R.id.lable)).setText(getIntent().getStringExtra("Lable"));
        ((TextView) findViewById(R.id.result)).setText(getIntent().getStringExtra("result"));
        ((TextView) findViewById(R.id.area)).setText(getIntent().getStringExtra("area"));
    }
}
