package com.quatetra.thinktanklogistics.common.fragment;

/**
 * A page that does not keep its view: each time it is shown again it is inflated anew and its
 * setup runs again, which resets its inputs.
 */
public abstract class BaseResetFragment extends BaseFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the next onCreateView inflates the layout and runs the setup again.
        releaseView();
    }
}
