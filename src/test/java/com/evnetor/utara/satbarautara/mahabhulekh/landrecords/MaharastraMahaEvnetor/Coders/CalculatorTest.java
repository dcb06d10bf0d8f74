/*
 * Tests Calculator_Activity's area conversion through its views. convert types the area, selects
 * the from/to spinner positions, presses convert and returns the result text as "value (unit)".
 * One test checks the rejected inputs by their toasts, and the other checks every unit pair
 * against M2 within a tolerance.
 */
package com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.Coders;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.evnetor.utara.satbarautara.mahabhulekh.landrecords.MaharastraMahaEvnetor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    // Spinner order: Select, Acres, Hectares, Square Feet, Square KiloMeters, Square Meters, Square Miles,
    // Square Yards, Square Miles; square metres in one unit from exact definitions.
    static final double[] M2 = {0, 4046.8564224, 10000, 0.09290304, 1e6, 1, 2589988.110336, 0.83612736, 2589988.110336};

    /**
     * The whole result text is returned; for rejected input the tests check the latest toast
     * instead.
     */
    static String convert(Calculator_Activity calculator, String area, int from, int to) {
        ((EditText) calculator.findViewById(R.id.etArea)).setText(area);
        ((Spinner) calculator.findViewById(R.id.spnr1)).setSelection(from);
        ((Spinner) calculator.findViewById(R.id.spnr2)).setSelection(to);
        calculator.findViewById(R.id.btn_convert).performClick();
        return ((TextView) calculator.findViewById(R.id.txtResult)).getText().toString();
    }

    @Test
    public void conversionShowsItsResultAndTheChecksTheirToasts() {
        Calculator_Activity calculator = Robolectric.buildActivity(Calculator_Activity.class).setup().get();
        // 2 hectares × 10000 / 1 = 20000 square metres, shown as "20000.0".
        assertEquals("20000.0 (Square Meters)", convert(calculator, "2", 2, 5));

        convert(calculator, "", 1, 2);
        assertEquals("Please enter area", ShadowToast.getTextOfLatestToast());
        // A lone "." is refused like an empty field.
        convert(calculator, ".", 1, 2);
        assertEquals("Please enter area", ShadowToast.getTextOfLatestToast());
        // From position 0, the Select placeholder, is refused.
        convert(calculator, "3", 0, 2);
        assertEquals("Please Select From/To", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyPairOfUnitsConverts() {
        Calculator_Activity calculator = Robolectric.buildActivity(Calculator_Activity.class).setup().get();
        // unitNames includes the placeholder at 0, which is why both loops start at 1.
        String[] units = calculator.unitNames.toArray(new String[0]);
        for (int from = 1; from < units.length; from++) {
            for (int to = 1; to < units.length; to++) {
                String result = convert(calculator, "3", from, to);
                String pair = units[from] + " -> " + units[to];
                // The text after the last " (" must name the target unit.
                assertEquals(pair, " (" + units[to] + ")", result.substring(result.lastIndexOf(" (")));
                // For 3 square miles to acres: 3 × 2589988.110336 / 4046.8564224 = 1920, with a
                // tolerance of 3.84.
                double expected = 3 * M2[from] / M2[to];
                double actual = Double.parseDouble(result.substring(0, result.lastIndexOf(" (")));
                // The app's own factors are rounded to at most 0.2%.
                assertEquals(pair, expected, actual, expected * 0.002);
            }
        }
    }
}
