/*
 * Supplies a ViewPager with four fixed tabs, built once in the constructor; the titles and
 * fragments arrays are parallel, so each position's title and fragment come from the same index.
 */
package com.quatetra.thinktanklogistics.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quatetra.thinktanklogistics.fragment.FahuoDanFragment;
import com.quatetra.thinktanklogistics.fragment.FahuoFragment;
import com.quatetra.thinktanklogistics.fragment.HomeFragment;
import com.quatetra.thinktanklogistics.fragment.MyFragment;

public class MainTabPagerAdapter extends FragmentPagerAdapter {

	/**
	 * init() has to run here so that both arrays exist before the pager calls getCount, getItem or
	 * getPageTitle.
	 */
	public MainTabPagerAdapter(FragmentManager fm) {
		super(fm);
		init();
	}

	private String[] titles;

	private Fragment[] fragments;

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return fragments.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The page count comes from fragments, so titles must have the same length or this lookup
		// will throw.
		return titles[position];
	}

	void init(){
		this.titles = new String[]{
				"首页", "流量", "社区","关于"
		};
		this.fragments = new Fragment[]{
				new HomeFragment(),
				new FahuoFragment(),
				new FahuoDanFragment(),
				new MyFragment(),
		};
	}

}
