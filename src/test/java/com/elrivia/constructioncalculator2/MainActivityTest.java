/*
 * Clicks each of the six menu buttons in turn and checks that the next started Intent names the
 * calculator at the same index. The entries and calculators arrays are paired by position.
 * getNextStartedActivity removes the Intent it returns, so each check sees only the one its own
 * click started.
 */
package com.elrivia.constructioncalculator2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void eachEntryOpensItsCalculator() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.bricks, R.id.blocks, R.id.cement, R.id.concrete, R.id.plot, R.id.tiles};
        Class<?>[] calculators = {Bricks.class, Blocks.class, Cement.class, Concrete.class, Plot.class, Tiles.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(calculators[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
