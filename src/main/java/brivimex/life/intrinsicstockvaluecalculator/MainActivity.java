/*
 * Sets up the launcher screen. The layout's pager gets an adapter that builds each page's fragment
 * from its position and titles each page from the string resources in TITLES, whose length also
 * fixes the page count.
 */
package brivimex.life.intrinsicstockvaluecalculator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Launcher activity: a ViewPager with a tab strip that pages between the four calculator tabs.
 */
public class MainActivity extends FragmentActivity
{
    /**
     * Index i titles page i, so a title added here without its own case in getItem would give the
     * extra page another tab4 fragment.
     */
    private static final int[] TITLES = {R.string.title_tab1, R.string.title_tab2, R.string.title_tab3, R.string.title_tab4};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // This behaviour resumes only the page on screen, and the pages kept beside it stay below
        // resumed.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        {
            @Override
            public Fragment getItem(int position)
            {
                switch (position)
                {
                    case 0:
                        return tab1.newInstance(null, null);
                    case 1:
                        return tab2.newInstance(null, null);
                    case 2:
                        return tab3.newInstance(null, null);
                    // Any position from 3 up lands here.
                    default:
                        return tab4.newInstance(null, null);
                }
            }

            @Override
            public int getCount()
            {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return getString(TITLES[position]);
            }
        });
    }
}
