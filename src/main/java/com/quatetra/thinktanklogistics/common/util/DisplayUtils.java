/*
 * Converts dp to pixels with a cached display density, reports the current screen size, and
 * reshapes a TabLayout. After reshaping, each tab view is as wide as its text and sits centred in
 * an equal share of the screen width. Density is read once and reused, while width and height are
 * read again on every call. The tab change is posted to run after the pending layout and reaches
 * private TabLayout fields by reflection.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatetra.thinktanklogistics.MyApplication;

import java.lang.reflect.Field;

public class DisplayUtils {
    /**
     * -1 marks "not read yet"; getDensity loads the real value on first use.
     */
    private static float density = -1;
    private static int screenWidth = -1;
    private static int screenHeight = -1;

    public static float getDensity() {
        if (density <= 0) {
            density = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
        }
        return density;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 5 dp at
        // density 2.75 is 13.75 + 0.5, giving 14.
        return (int) (dp * getDensity() + 0.5f);
    }

    public static int getScreenWidth() {
        // Read fresh on each call so that a rotation or resize is reflected; the field only holds
        // the last value returned.
        screenWidth = MyApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

    public static int getScreenHeight() {
        screenHeight = MyApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
        return screenHeight;
    }

    public static void equalizeTabWidths(final TabLayout tabLayout) {
        final int tabCount = tabLayout.getTabCount();
        // Posting defers the work until after the pending layout, so the text views normally
        // report a real width by then.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // mTabStrip and, further down, mTextView are private fields looked up by name.
                    // If either is absent, NoSuchFieldException is caught, and tabs already
                    // processed in the loop keep their new layout.
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);
                    LinearLayout linearLayout = (LinearLayout) mTabStrip.get(tabLayout);

                    int paddingDp = 8;
                    int paddingPx = DisplayUtils.dpToPx(paddingDp);

                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View tabView = linearLayout.getChildAt(i);
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView textView = (TextView) mTextView.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);

                        // 获取TextView的宽度
                        int textViewWidth = textView.getWidth();

                        // 获取屏幕宽度
                        int tabLayoutWidth = DisplayUtils.getScreenWidth();

                        // 计算每个Tab的平均宽度
                        int averageTabWidth = tabLayoutWidth / tabCount;

                        // 如果TextView的宽度为0，则强制测量一次
                        if (textViewWidth == 0) {
                            // Measuring with 0 specs, which is UNSPECIFIED, gives the text's
                            // natural width when the view has not been laid out yet.
                            textView.measure(0, 0);
                            textViewWidth = textView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = textViewWidth;
                        // The screen width, not the TabLayout's own width, is split evenly, and 8
                        // dp comes off each margin. With a 1080 px screen and 4 tabs the share is
                        // 270; for 150 px text at density 3, each margin is (270 - 150) / 2 - 24 =
                        // 36. Text wider than its share gives negative margins.
                        params.leftMargin = (averageTabWidth - textViewWidth) / 2 - paddingPx;
                        params.rightMargin = (averageTabWidth - textViewWidth) / 2 - paddingPx;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
