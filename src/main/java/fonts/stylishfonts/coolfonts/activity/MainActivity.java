/*
 * Runs the main screen: a ViewPager of font, emoji, theme and settings pages kept in step with a
 * bottom navigation bar, with a banner ad below. On Android 8.0 (O) and above the pager has four
 * pages; below it there are three and the emoji menu item is removed, so the themes and settings
 * pages move down one index. The page-change listener and the item-selected listener both
 * translate between the two numberings. The window draws edge to edge, so the root view is padded
 * by the status bar and navigation bar heights read from platform resources. The pager adapter is
 * attached 300 ms after setup, and the progress spinner is hidden at that point.
 */
package fonts.stylishfonts.coolfonts.activity;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fonts.stylishfonts.coolfonts.R;
import fonts.stylishfonts.coolfonts.ads.Banner;
import fonts.stylishfonts.coolfonts.ads.RewardAdsUtil;
import fonts.stylishfonts.coolfonts.fragment.CuteEmojiFragment;
import fonts.stylishfonts.coolfonts.fragment.SettingFragment;
import fonts.stylishfonts.coolfonts.fragment.StylishFontFragment;
import fonts.stylishfonts.coolfonts.fragment.ThemeFragment;

public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate before the layout is inflated; nothing else in this class reads it.
     */
    public RewardAdsUtil rewardUtil;
    private ViewPager pager;
    private ProgressBar progress;
    private BottomNavigationView bottomNavigation;
    private RelativeLayout adContainer;
    private RelativeLayout mainView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_LAYOUT_NO_LIMITS lets content draw under the system bars, which is why initView
        // pads mainView by their heights.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        rewardUtil = new RewardAdsUtil(this);
        setContentView(R.layout.activity_main);
        initView();


    }

    private void initView() {
        mainView = findViewById(R.id.main_view);
        pager = findViewById(R.id.pager);
        progress = findViewById(R.id.progress);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        adContainer = findViewById(R.id.ad_container);
        // A null tint list keeps each menu icon's own colours instead of recolouring them with the
        // selection tint.
        bottomNavigation.setItemIconTintList(null);
        // The bottom padding is added only when the framework reports an on-screen navigation bar;
        // otherwise only the status bar height is reserved.
        if (hasNavBar()) {
            mainView.setPadding(0, getStatusBarHeight(), 0, getNavigationBarHeight());
        } else {
            mainView.setPadding(0, getStatusBarHeight(), 0, 0);
        }


        // Hands the container to Banner, which fills it; this happens before the pager has any
        // pages.
        Banner.show(this, adContainer);
        // Until this runs, the pager has no adapter and the spinner stays visible; the adapter and
        // the spinner change together here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

                progress.setVisibility(View.GONE);
            }
        }, 300);

        // A limit of 3 keeps up to three pages alive on each side of the current one, so with four
        // pages at most, no page is torn down while swiping.
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps a page index back to its menu item; below 26 index 1 is the themes page and
                // index 2 the settings page, because the emoji page does not exist there.
                if (i == 0) {
                    bottomNavigation.setSelectedItemId(R.id.nav_keyboard);
                } else if (i == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        bottomNavigation.setSelectedItemId(R.id.nav_emoji);
                    else
                        bottomNavigation.setSelectedItemId(R.id.nav_themes);

                } else if (i == 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        bottomNavigation.setSelectedItemId(R.id.nav_themes);
                    else
                        bottomNavigation.setSelectedItemId(R.id.nav_testkeyboard);
                } else if (i == 3) {
                    bottomNavigation.setSelectedItemId(R.id.nav_testkeyboard);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Dropping the emoji item below O makes the menu match the three-page pager that getCount
        // returns there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            bottomNavigation.getMenu().removeItem(R.id.nav_emoji);

        // With a reselect listener set, tapping the already selected item goes here and not to the
        // selected listener, so it does nothing. Calling setSelectedItemId from onPageSelected
        // does reach the selected listener, but its setCurrentItem targets the page already shown
        // and has no further effect.
        bottomNavigation.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem menuItem) {

            }
        });

        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Returning true marks the item as selected. An id not listed here returns false
                // and leaves the selection unchanged. The themes item goes to page 1 below O and
                // page 2 otherwise, matching the adapter.
                switch (menuItem.getItemId()) {
                    case R.id.nav_keyboard:
                        pager.setCurrentItem(0);
                        return true;
                    case R.id.nav_emoji:
                        pager.setCurrentItem(1);
                        return true;
                    case R.id.nav_themes:
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                            pager.setCurrentItem(1);
                        else
                            pager.setCurrentItem(2);

                        return true;
                    case R.id.nav_testkeyboard:
                        pager.setCurrentItem(3);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Looks up the framework's config_showNavigationBar boolean by name; an id of 0 means the
     * resource is absent, which is treated as no navigation bar.
     */
    public boolean hasNavBar() {

        int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");

        if (id > 0) {
            return getResources().getBoolean(id);
        } else {
            return false;
        }

    }

    /**
     * Status bar height in pixels from the platform's status_bar_height dimension, or 0 if that
     * resource can't be found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Navigation bar height in pixels, or 0 if the platform has no navigation_bar_height
     * dimension.
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED; the
     * offscreen pages kept by the limit stay STARTED.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // The page order here has to match both navigation listeners. For example, position 2
            // is ThemeFragment on O and above but SettingFragment below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                switch (position) {
                    case 0:
                        return new StylishFontFragment();
                    case 1:
                        return new CuteEmojiFragment();
                    case 2:
                        return new ThemeFragment();
                    case 3:
                        return new SettingFragment();
                }
            } else {
                switch (position) {
                    case 0:
                        return new StylishFontFragment();
                    case 1:
                        return new ThemeFragment();
                    case 2:
                        return new SettingFragment();
                }
            }
            // Reached only for a position outside the version's page count.
            return new StylishFontFragment();
        }

        @Override
        public int getCount() {
            // Four pages with the emoji page, three without it; this count is what keeps the
            // switch cases in getItem in range.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                return 4;
            else
                return 3;
        }
    }

}
