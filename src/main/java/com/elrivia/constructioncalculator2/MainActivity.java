/*
 * Shows the main menu and wires each of its six buttons to start one calculator screen. The layout
 * must be set before open runs, because findViewById searches the content view.
 */
package com.elrivia.constructioncalculator2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Main menu: one button for each calculator. Each calculator's back button returns here.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        open(R.id.bricks, Bricks.class);
        open(R.id.blocks, Blocks.class);
        open(R.id.cement, Cement.class);
        open(R.id.concrete, Concrete.class);
        open(R.id.plot, Plot.class);
        open(R.id.tiles, Tiles.class);
    }

    private void open(int id, final Class<?> calculator) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because a plain this here is the anonymous listener,
                // not a Context.
                startActivity(new Intent(MainActivity.this, calculator));
            }
        });
    }
}
