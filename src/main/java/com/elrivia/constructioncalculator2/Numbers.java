package com.elrivia.constructioncalculator2;

/**
 * The check that the calculators run on each size field before they parse it.
 */
final class Numbers {
    private Numbers() {
    }

    /** True when s parses as a float, so "", " ", "." and "-" are not numbers. */
    static boolean isNumber(String s) {
        // parseFloat trims spaces and also takes "NaN", "Infinity" and "1e3", so these count as
        // numbers.
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
