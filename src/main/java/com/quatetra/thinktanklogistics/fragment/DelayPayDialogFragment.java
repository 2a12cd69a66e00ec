package com.quatetra.thinktanklogistics.fragment;

import android.app.DialogFragment;

// SKELETON: the delayed-payment dialog (issue 9 fills it in)
public class DelayPayDialogFragment extends DialogFragment {
}
