package com.quatetra.thinktanklogistics.fragment.carrier;

import com.quatetra.thinktanklogistics.common.fragment.BaseFragment;

// SKELETON: the carrier's home tab (issue 10 fills it in)
public class CarrierHomeFragment extends BaseFragment {
    @Override
    public int getPageState() {
        return 0;
    }

    @Override
    public void onNetworkError() {
    }
}
