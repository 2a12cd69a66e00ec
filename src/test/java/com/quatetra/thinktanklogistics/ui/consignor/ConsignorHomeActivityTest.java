/*
 * Tests the shipper home screen: the banner opens a news page, and the home tiles switch the
 * content pager. When the shipper is unverified, a tile asks for verification instead of
 * switching. NoScrollViewPagerHolder only looks up the content pager once so both tests read its
 * current page the same way.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.quatetra.thinktanklogistics.ConsignorTestBase;
import com.quatetra.thinktanklogistics.R;
import com.quatetra.thinktanklogistics.ui.BaseWebActivity;
import com.youth.banner.Banner;

import org.junit.Test;

public class ConsignorHomeActivityTest extends ConsignorTestBase {

    @Test
    public void bannerOpensTheNewsAndTilesSwitchTabs() {
        ConsignorHomeActivity home = open(ConsignorHomeActivity.class);
        // The banner's first child is its ViewPager; its pages arrive asynchronously, so the
        // adapter is polled before clicking.
        ViewPager pages = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        pages.getChildAt(0).performClick();
        Intent news = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), news.getComponent().getClassName());
        // The first banner page opens BaseWebActivity on the first news page.
        assertTrue(news.getStringExtra("url").endsWith("/freight/news/1.html"));

        NoScrollViewPagerHolder tabs = new NoScrollViewPagerHolder(home);
        home.findViewById(R.id.rl_fahuo).performClick();
        // The shipping tile moves the pager to page 1 and the settlement tile to page 2.
        waitFor(() -> tabs.pager.getCurrentItem() == 1);
        home.findViewById(R.id.rl_jiesuan).performClick();
        waitFor(() -> tabs.pager.getCurrentItem() == 2);
        // Page 2 leaves the indicator on tab 1, so pager pages and indicator tabs do not share
        // indices.
        assertEquals(1, ((TabLayout) home.findViewById(R.id.tl_indicator)).getSelectedTabPosition());
    }

    @Test
    public void unverifiedTilesAskForVerification() {
        // An unverified consignor of type 1 cannot use the tiles.
        consignor(1, false);
        ConsignorHomeActivity home = open(ConsignorHomeActivity.class);
        home.findViewById(R.id.rl_fahuo).performClick();
        // The tile leaves the pager on page 0 and shows a dialog instead; accepting it starts
        // VerifyEnterpriseActivity.
        assertEquals(0, new NoScrollViewPagerHolder(home).pager.getCurrentItem());
        confirm(true);
        assertEquals(VerifyEnterpriseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Wraps the lookup of the home screen's content pager.
     */
    static class NoScrollViewPagerHolder {
        final ViewPager pager;

        NoScrollViewPagerHolder(ConsignorHomeActivity home) {
            pager = home.findViewById(R.id.page_content);
        }
    }
}
