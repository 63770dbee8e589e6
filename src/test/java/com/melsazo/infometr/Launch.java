/*
 * Launches MainActivity once, prints its starting result text, then types each entry and fires the
 * search editor action. After each entry it prints the result text, the text colour without alpha,
 * whether the result is visible, and the latest toast. Finally it advances the main looper five
 * seconds and reports visibility again.
 */
package com.melsazo.infometr;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// The app's start: MainActivity as Robolectric launches it, fed each |-separated entry of -Dinput.
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText et = activity.findViewById(R.id.et);
        TextView result = activity.findViewById(R.id.result);
        System.out.println(result.getText());
        // The limit of -1 keeps trailing empty entries, so "a|" gives "a" and "", and an unset
        // property still runs one empty entry.
        for (String entry : System.getProperty("input", "").split("\\|", -1)) {
            et.setText(entry);
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // Masking with 0xFFFFFF drops the alpha byte, so 0xFF04B404 prints as #04B404.
            System.out.printf("[%s] -> %s | #%06X | visible=%b | toast=%s%n", entry, result.getText(),
                    result.getCurrentTextColor() & 0xFFFFFF, result.getVisibility() == View.VISIBLE,
                    ShadowToast.getTextOfLatestToast());
        }
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        System.out.println("after 5 s visible=" + (result.getVisibility() == View.VISIBLE));
    }
}
