/*
 * Test screen that loads a layout and looks up an auto-complete field and a multi-auto-complete
 * field; neither field is given an adapter or any listener here.
 */
package com.quatetra.thinktanklogistics.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.AutoCompleteTextView;
import android.widget.MultiAutoCompleteTextView;

import com.quatetra.thinktanklogistics.R;

public class TestActivity extends AppCompatActivity {

    private AutoCompleteTextView atvContent;
    private MultiAutoCompleteTextView multiAutoComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test);
        // findViewById returns null if the layout has no view with this id.
        atvContent = findViewById(R.id.atv_content);
        multiAutoComplete = findViewById(R.id.multiautocomplete);
    }


}
