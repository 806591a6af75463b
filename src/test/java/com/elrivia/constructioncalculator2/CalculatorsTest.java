/*
 * Drives each calculator under Robolectric as a user would and checks the text that reaches the
 * result screen. open builds a screen and type fills a field. calculate clicks and, if an Intent
 * started, rebuilds ResultActivity from it. error reads a field's mark. Most tests click first
 * with a field missing, expecting no Intent and a mark, then compare exact result strings. Any
 * change to a formula, label or float format shows up here.
 */
package com.elrivia.constructioncalculator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each calculator as a user runs it: fields typed, the calculate button clicked, and the result
 * screen opened with the Intent that the calculator started.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    /**
     * Returned when a click started no activity; it has no newline, so it never equals a real
     * three-line result.
     */
    private static final String NOTHING = "(no result)";

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String error(Activity screen, int id) {
        // String.valueOf turns a missing error into the text "null", so a field without a mark
        // fails the checks against "Enter value" or "*".
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    /** Clicks the button and returns what the result screen then shows, a line a text. */
    private static String calculate(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // getNextStartedActivity also removes the Intent it returns, so each call sees only what
        // its own click started.
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started == null) {
            return NOTHING;
        }
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        // Building ResultActivity from the started Intent hands the calculator's extras to its
        // onCreate, as on a device.
        Activity result = Robolectric.buildActivity(ResultActivity.class, started).setup().get();
        return ((TextView) result.findViewById(R.id.lable)).getText() + "\n"
                + ((TextView) result.findViewById(R.id.result)).getText() + "\n"
                + ((TextView) result.findViewById(R.id.area)).getText();
    }

    /**
     * Fills a 254 by 254 unit and a 2.5 by 2.5 wall, so the area line reads 2.5 × 2.5 = 6.25.
     */
    private static void wall(Activity screen, int length, int height) {
        type(screen, length, "254");
        type(screen, height, "254");
        type(screen, R.id.len_of_wall, "2.5");
        type(screen, R.id.height_of_wall, "2.5");
    }

    @Test
    public void bricksCountsSingleAndTwiceThatForDouble() {
        Bricks bricks = open(Bricks.class);
        assertEquals(NOTHING, calculate(bricks, R.id.total));
        assertEquals("Enter value", error(bricks, R.id.len_of_brick));
        // With the fields empty and no radio button chosen, the first field gets a mark and a
        // toast asks for a choice.
        assertEquals("Click on Checkbox", ShadowToast.getTextOfLatestToast());

        wall(bricks, R.id.len_of_brick, R.id.height_of_brick);
        // Every size is valid now, yet nothing starts until single or double is chosen.
        assertEquals(NOTHING, calculate(bricks, R.id.total));
        bricks.findViewById(R.id.rbsingle).performClick();
        assertEquals("Bricks Calculator:\nTotal Bricks: 152.06401\nArea of Wall: 6.25",
                calculate(bricks, R.id.total));
        bricks.findViewById(R.id.rbdouble).performClick();
        // Double is exactly twice single, 152.06401 × 2 = 304.12802, and the area is unchanged.
        assertEquals("Bricks Calculator:\nTotal Bricks: 304.12802\nArea of Wall: 6.25",
                calculate(bricks, R.id.total));
        // A lone "." is text but not a number, so it is refused just as an empty field is.
        type(bricks, R.id.len_of_brick, ".");
        assertEquals(NOTHING, calculate(bricks, R.id.total));
        assertEquals("Enter value", error(bricks, R.id.len_of_brick));
    }

    @Test
    public void blocksCountsAQuarterOfBricks() {
        Blocks blocks = open(Blocks.class);
        blocks.findViewById(R.id.rbsingle).performClick();
        // Choosing single first shows that a missing size alone blocks the result; here the mark
        // lands on height_of_wall.
        assertEquals(NOTHING, calculate(blocks, R.id.total));
        assertEquals("Enter value", error(blocks, R.id.height_of_wall));

        wall(blocks, R.id.len_of_block, R.id.height_of_block);
        // The count is a quarter of the bricks count for the same sizes: 152.06401 / 4 =
        // 38.0160025, printed as the float 38.016003.
        assertEquals("Blocks Calculator!\nTotal Blocks: 38.016003\nArea of Wall: 6.25",
                calculate(blocks, R.id.total));
        assertEquals("38.016003", ShadowToast.getTextOfLatestToast());
        blocks.findViewById(R.id.rbdouble).performClick();
        assertEquals("Blocks Calculator!\nTotal Blocks: 76.032005\nArea of Wall: 6.25",
                calculate(blocks, R.id.total));
        type(blocks, R.id.len_of_wall, ".");
        assertEquals(NOTHING, calculate(blocks, R.id.total));
        assertEquals("Enter value", error(blocks, R.id.len_of_wall));
    }

    @Test
    public void cementWeighsTheWall() {
        Cement cement = open(Cement.class);
        type(cement, R.id.len_of_cement, "10");
        type(cement, R.id.height_of_cement, "10");
        assertEquals(NOTHING, calculate(cement, R.id.total));
        assertEquals("Enter value", error(cement, R.id.thickness));

        type(cement, R.id.thickness, "230");
        // The area is 10 × 10 = 100.0, followed by the unit text "squre ft" spelled as the screen
        // writes it.
        assertEquals("Cement Calculation\nTotal Cement: 867206.53 Kg\nArea of Wall: 100.0 squre ft",
                calculate(cement, R.id.total));
    }

    @Test
    public void concreteGivesCubicYards() {
        Concrete concrete = open(Concrete.class);
        type(concrete, R.id.len_of_concrete, "10");
        assertEquals(NOTHING, calculate(concrete, R.id.total));
        assertEquals("Enter value", error(concrete, R.id.width_of_concrete));

        type(concrete, R.id.width_of_concrete, "10");
        type(concrete, R.id.dep_of_concrete, "4");
        // The long tail comes from double arithmetic, so the value is compared as printed, not
        // rounded.
        assertEquals("Concrete Calculator\nConcrete Cubic Yards: 1.3580599999999998\nArea of Wall: 100.0",
                calculate(concrete, R.id.total));
    }

    @Test
    public void plotDividesByTheMarlaSizeChosenAtTheClick() {
        Plot plot = open(Plot.class);
        type(plot, R.id.id_rightLength, "40");
        type(plot, R.id.id_lftLength, "44");
        type(plot, R.id.id_bckLength, "30");
        // Plot marks the one missing side with "*" rather than "Enter value".
        assertEquals(NOTHING, calculate(plot, R.id.id_Cal));
        assertEquals("*", error(plot, R.id.id_frntLength));

        type(plot, R.id.id_frntLength, "30");
        // 1260 matches (40 + 44) / 2 × (30 + 30) / 2 = 42 × 30, and 1260 / 4.6324 puts the first
        // spinner entry at 272 per marla.
        assertEquals("Plot Calculator\ntotal Marlas: 4.6324\nArea of Plot: 1260.0 squre ft",
                calculate(plot, R.id.id_Cal));
        ((Spinner) plot.findViewById(R.id.id_spiner)).setSelection(1);
        // The spinner is read at click time: with the second entry the same 1260 gives 5.04, that
        // is 250 per marla.
        assertEquals("Plot Calculator\ntotal Marlas: 5.04\nArea of Plot: 1260.0 squre ft",
                calculate(plot, R.id.id_Cal));
    }

    @Test
    public void tilesCoverTheArea() {
        Tiles tiles = open(Tiles.class);
        assertEquals(NOTHING, calculate(tiles, R.id.button));
        // One click marks all five empty fields, not only the first.
        for (int field : new int[] {R.id.sizeWidth, R.id.sizeLong, R.id.areaWidth, R.id.areaLong, R.id.gap}) {
            assertEquals("*", error(tiles, field));
        }

        type(tiles, R.id.sizeWidth, "12");
        type(tiles, R.id.sizeLong, "12");
        type(tiles, R.id.areaWidth, "10");
        type(tiles, R.id.areaLong, "12");
        type(tiles, R.id.gap, "2");
        // The area is 10 × 12 = 120, and with 12 × 12 tiles the count equals it, printed without a
        // decimal part.
        assertEquals("Tiles Calculator\nTotal Tiles Required: 120\nArea of Wall: 120 squre ft",
                calculate(tiles, R.id.button));
        type(tiles, R.id.areaLong, ".");
        assertEquals(NOTHING, calculate(tiles, R.id.button));
        assertEquals("*", error(tiles, R.id.areaLong));
    }

    /** Types into every field, clicks clear, and checks that only the cleared ones are empty. */
    private static void clears(Class<? extends Activity> screen, int button, int[] cleared, int... kept) {
        Activity calculator = open(screen);
        for (int field : cleared) {
            // Cleared fields get "5" and kept ones "7", so a kept field still reading "7" proves
            // clear left it alone.
            type(calculator, field, "5");
        }
        for (int field : kept) {
            type(calculator, field, "7");
        }
        calculator.findViewById(button).performClick();
        for (int field : cleared) {
            assertEquals("", ((EditText) calculator.findViewById(field)).getText().toString());
        }
        for (int field : kept) {
            assertEquals("7", ((EditText) calculator.findViewById(field)).getText().toString());
        }
    }

    @Test
    public void clearEmptiesTheFieldsItNamesOnly() {
        // The waste field survives clear wherever it exists; plot passes no kept fields, and tiles
        // keeps gap.
        clears(Bricks.class, R.id.cancel, new int[] {R.id.len_of_brick, R.id.height_of_brick,
                R.id.len_of_wall, R.id.height_of_wall}, R.id.waste);
        clears(Blocks.class, R.id.cancel, new int[] {R.id.len_of_block, R.id.height_of_block,
                R.id.len_of_wall, R.id.height_of_wall}, R.id.waste);
        clears(Cement.class, R.id.cancel, new int[] {R.id.len_of_cement, R.id.height_of_cement,
                R.id.thickness}, R.id.waste);
        clears(Concrete.class, R.id.cancel, new int[] {R.id.len_of_concrete, R.id.width_of_concrete,
                R.id.dep_of_concrete}, R.id.waste);
        clears(Plot.class, R.id.clear, new int[] {R.id.id_frntLength, R.id.id_bckLength,
                R.id.id_rightLength, R.id.id_lftLength});
        clears(Tiles.class, R.id.clear, new int[] {R.id.sizeWidth, R.id.sizeLong, R.id.areaWidth,
                R.id.areaLong}, R.id.gap);
    }

    @Test
    public void backReturnsHomeOnceTheAdIsClosed() {
        for (Class<? extends Activity> screen : new Class[] {Bricks.class, Blocks.class,
                Cement.class, Concrete.class, Plot.class, Tiles.class}) {
            Activity calculator = open(screen);
            // Back first shows an ad, so nothing starts until its closed callback runs.
            calculator.onBackPressed();
            assertNull(shadowOf(calculator).getNextStartedActivity());
            // Idling the main looper runs the posted ad-closed callback, and that callback starts
            // the way home.
            shadowOf(Looper.getMainLooper()).idle();
            Intent home = shadowOf(calculator).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // Masking checks only that FLAG_ACTIVITY_CLEAR_TOP is set, so other flags on the
            // Intent do not fail the test.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
