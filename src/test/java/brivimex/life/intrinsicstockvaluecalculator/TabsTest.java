/*
 * Drives each tab through MainActivity under Robolectric: calculate pages to a tab, types the
 * figures and clicks its button, then assertLine checks a result view's exact text and current
 * colour. A fresh activity is built before every test, so a field left untyped is empty, while
 * several calls inside one test reuse the same activity and its fields.
 */
package brivimex.life.intrinsicstockvaluecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each tab as a user meets it in MainActivity: go to the tab, type the figures, press its button
 * and read its lines. Expected figures are worked out by hand from each tab's code and comments.
 */
@RunWith(RobolectricTestRunner.class)
public class TabsTest
{
    private MainActivity activity;

    @Before
    public void startApp()
    {
        // setup carries the activity through creation up to visible, so the pager and its first
        // pages exist before any view lookup.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tab1PurchasePriceAndIntrinsicValue()
    {
        calculate(0, R.id.button1, R.id.text103, "10", R.id.text105, "1.5", R.id.text107, "50", R.id.text109, "10");
        assertLine(R.id.text111, "Purchase price: 25.987 r: 5.8 % Return on the new investment dollar: 2.6", Color.BLACK);
        assertLine(R.id.text110, "ROE: 15.000 % Intrinsic Value: 31.309", Color.LTGRAY);
    }

    @Test
    public void tab1ClampsMonopolyAndFlagsAPriceUnderHalfTheCapital()
    {
        calculate(0, R.id.button1, R.id.text103, "10", R.id.text105, "1.5", R.id.text107, "150", R.id.text109, "10");
        // The field typed as 150 reads 100 after the click, so the tab rewrites that input itself
        // and not only its result lines.
        assertEquals("100", text(R.id.text107));
        assertLine(R.id.text111, "Purchase price: 36.023 r: 4.2 % Return on the new investment dollar: 3.6", Color.BLACK);

        // This second run in the same activity retypes all four fields, and with 0.5 in text105
        // and 0 in text107 the main line turns red and shows ERROR with a figure in place of a
        // price.
        calculate(0, R.id.button1, R.id.text103, "10", R.id.text105, "0.5", R.id.text107, "0", R.id.text109, "10");
        assertLine(R.id.text111, "ERROR: 0.650", Color.RED);
    }

    @Test
    public void tab2SellingPrice()
    {
        calculate(1, R.id.button2, R.id.text203, "1", R.id.text205, "20", R.id.text217, "3", R.id.text219, "5", R.id.text207, "8");
        assertLine(R.id.text211, "Selling price: 11.371", Color.BLACK);
        assertLine(R.id.text210, "Equity: 5.000 Yield equivalent to old formula: 9.091", Color.LTGRAY);
    }

    @Test
    public void tab2CountsMoreThanTenYearsAsTen()
    {
        // Identical to tab2SellingPrice except that text217 is 12 instead of 3, so only that
        // field's handling separates the two expected prices.
        calculate(1, R.id.button2, R.id.text203, "1", R.id.text205, "20", R.id.text217, "12", R.id.text219, "5", R.id.text207, "8");
        assertLine(R.id.text211, "Selling price: 21.448", Color.BLACK);
    }

    @Test
    public void tab3OwnerProfitAndThreeValuations()
    {
        calculate(2, R.id.button3, R.id.text303, "100", R.id.text305, "2", R.id.text307, "10", R.id.text309, "5",
                R.id.text311, "3", R.id.text313, "2", R.id.text315, "2");
        assertLine(R.id.text316_0, "Owner profit: 12.000", Color.LTGRAY);
        assertLine(R.id.text316, "Standard company: 135.775", Color.BLACK);
        assertLine(R.id.text317, "Lower capital requirements or high market weight: 191.613", Color.LTGRAY);
        assertLine(R.id.text317_2, "Lower capital requirements and the people are emotionally committed to the brand: 412.036", Color.LTGRAY);
    }

    @Test
    public void tab3StandardCompanyShowsTheSmallerValuation()
    {
        // here the risk-seeking valuation (51.302) is below the discounted one (60.353)
        calculate(2, R.id.button3, R.id.text303, "100", R.id.text305, "2", R.id.text307, "10", R.id.text309, "5",
                R.id.text311, "3", R.id.text313, "10", R.id.text315, "10");
        assertLine(R.id.text316, "Standard company: 51.302", Color.BLACK);
        assertLine(R.id.text317, "Lower capital requirements or high market weight: 60.353", Color.LTGRAY);
    }

    @Test
    public void tab4IntrinsicValueByBothRiskModels()
    {
        calculate(3, R.id.button4, R.id.text403, "50", R.id.text403b, "20", R.id.text405, "2", R.id.text407, "3",
                R.id.text413, "5", R.id.text415, "5", R.id.text409, "5");
        assertLine(R.id.text418, "Intrinsic value (Bankruptcy risk model): 66.458", Color.BLACK);
        assertLine(R.id.text416, "Intrinsic value (Dividend risk model): 100.267 (11.3 %)", Color.BLACK);
        assertLine(R.id.text404, "NEXT Dividend (over 3 percent) DOLLARS:", Color.GRAY);
    }

    @Test
    public void tab4DividendLabelTurnsRedUnderThreePercentYield()
    {
        // Only text405 differs from the previous test, 1 instead of 2, and that alone turns the
        // label text404 from grey to red.
        calculate(3, R.id.button4, R.id.text403, "50", R.id.text403b, "20", R.id.text405, "1", R.id.text407, "3",
                R.id.text413, "5", R.id.text415, "5", R.id.text409, "5");
        assertLine(R.id.text404, "NEXT Dividend (over 3 percent) DOLLARS:", Color.RED);
    }

    @Test
    public void everyTabShowsAnErrorForAnEmptyFieldInsteadOfCrashing()
    {
        // Each call leaves out its tab's last field (text109, text207, text315, text409), and each
        // tab must then show the red message instead of throwing.
        calculate(0, R.id.button1, R.id.text103, "10", R.id.text105, "1.5", R.id.text107, "50");
        assertLine(R.id.text111, "ERROR: every field needs a number", Color.RED);
        calculate(1, R.id.button2, R.id.text203, "1", R.id.text205, "20", R.id.text217, "3", R.id.text219, "5");
        assertLine(R.id.text211, "ERROR: every field needs a number", Color.RED);
        calculate(2, R.id.button3, R.id.text303, "100", R.id.text305, "2", R.id.text307, "10", R.id.text309, "5",
                R.id.text311, "3", R.id.text313, "2");
        assertLine(R.id.text316, "ERROR: every field needs a number", Color.RED);
        calculate(3, R.id.button4, R.id.text403, "50", R.id.text403b, "20", R.id.text405, "2", R.id.text407, "3",
                R.id.text413, "5", R.id.text415, "5");
        assertLine(R.id.text418, "ERROR: every field needs a number", Color.RED);
    }

    /** Pages to the tab, types each field id's figure, and presses the tab's button. */
    private void calculate(int tab, int button, Object... fieldsAndFigures)
    {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Passing false switches pages without the smooth scroll, so no animation has to finish;
        // idling the main looper then runs whatever the page change queued before the fields are
        // looked up.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Arguments come as id, text pairs: an odd count makes the last read throw
        // ArrayIndexOutOfBoundsException, and a non-Integer id or non-String figure fails its
        // cast.
        for (int i = 0; i < fieldsAndFigures.length; i += 2)
        {
            ((EditText) activity.findViewById((Integer) fieldsAndFigures[i])).setText((String) fieldsAndFigures[i + 1]);
        }
        // performClick calls the button's listener at once, so the result views are already
        // updated when calculate returns.
        activity.findViewById(button).performClick();
    }

    private String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertLine(int id, String line, int color)
    {
        // The whole line must match, so any change in decimals, spacing or wording breaks the
        // test.
        assertEquals(line, text(id));
        // getCurrentTextColor returns the colour for the view's present state as an ARGB int,
        // compared with the Color constant.
        assertEquals(color, ((TextView) activity.findViewById(id)).getCurrentTextColor());
    }
}
