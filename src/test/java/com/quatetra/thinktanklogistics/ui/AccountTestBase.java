package com.quatetra.thinktanklogistics.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Toast;

import com.quatetra.thinktanklogistics.AppTestBase;
import com.quatetra.thinktanklogistics.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the account screens' tests: fill, click, the screen started next, every toast shown. */
public abstract class AccountTestBase extends AppTestBase {

    /** Waits for the app to start the given screen, passing over other starts; answers its intent. */
    protected static Intent started(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts of every toast the app has shown so far (its toasts are custom views), in order. */
    protected static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null) out.add(text(t.getView(), R.id.message));
        }
        return out;
    }
}
