package brivimex.life.intrinsicstockvaluecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher shows four tabs, and tapping the next title in the tab strip pages to
 * each of them in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void tabStripPagesToEachTabWithItsFieldsAndButton()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        PagerTabStrip strip = (PagerTabStrip) pager.getChildAt(0);
        String[] titles = {"Purchase price", "Selling price", "Owner profit", "Intrinsic value"};
        int[][] views = {
                {R.id.text103, R.id.text105, R.id.text107, R.id.text109, R.id.button1},
                {R.id.text203, R.id.text205, R.id.text207, R.id.text217, R.id.text219, R.id.button2},
                {R.id.text303, R.id.text305, R.id.text307, R.id.text309, R.id.text311, R.id.text313, R.id.text315, R.id.button3},
                {R.id.text403, R.id.text403b, R.id.text404, R.id.text405, R.id.text407, R.id.text409, R.id.text413, R.id.text415, R.id.button4}};
        for (int tab = 0; tab < titles.length; tab++)
        {
            if (tab > 0)
            {
                tap(strip, strip.getWidth() - 1);
            }
            assertEquals(tab, pager.getCurrentItem());
            // the strip's middle title names the page on screen
            assertEquals(titles[tab], ((TextView) strip.getChildAt(1)).getText().toString());
            for (int id : views[tab])
            {
                View view = activity.findViewById(id);
                // a small screen shows the lower fields once the tab's scroll view brings them up
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
                assertTrue("view " + activity.getResources().getResourceEntryName(id) + " on screen", view.getGlobalVisibleRect(new Rect()));
            }
        }
    }

    private static void tap(View view, float x)
    {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        // the page slides in as frames are drawn: draw one once the slide's time is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.getRootView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
