/*
 * Only inflates the order confirmation layout; it extends AppCompatActivity directly rather than
 * BaseActivity and makes no requests.
 */
package com.quatetra.thinktanklogistics.ui.consignor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quatetra.thinktanklogistics.R;

public class ConsignorOrderConfirmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consignor_order_confirm);
    }
}
