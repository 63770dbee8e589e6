/*
 * Drives MainActivity only through its views under Robolectric, with a fresh activity built before
 * each test. Text goes in through the submit button or the search editor action. Each test then
 * checks the result text, its colour, its visibility, the input field and toasts. The expected
 * behaviour is as follows: a statement is echoed with an info line and a percentage coloured by
 * band, and blank input asks for info. Canned phrases answer at 100%, and the result hides five
 * seconds after the latest submit.
 */
package com.melsazo.infometr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Full ARGB values with opaque alpha, because getCurrentTextColor is compared as is.
     */
    private static final int GREEN = 0xFF04B404, BLACK = 0xFF000000, RED = 0xFFFF0000;
    private MainActivity activity;
    private EditText et;
    private TextView result;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        et = activity.findViewById(R.id.et);
        result = activity.findViewById(R.id.result);
    }

    /**
     * Clicks submit and returns the result text; callers read et afterwards to check whether the
     * field was cleared.
     */
    private String submit(String text) {
        et.setText(text);
        activity.findViewById(R.id.submit).performClick();
        return result.getText().toString();
    }

    private String string(int id) {
        return activity.getString(id);
    }

    /**
     * Pattern.quote keeps the statement and the info string literal. This way two spaces or regex
     * symbols match themselves, and "rain" accepts "rain\n<info> 42%" with 42 as group 1.
     */
    private Pattern shown(String statement) {
        return Pattern.compile(Pattern.quote(statement) + "\n" + Pattern.quote(string(R.string.info)) + " (\\d+)%");
    }

    private boolean visible() {
        return result.getVisibility() == View.VISIBLE;
    }

    @Test
    public void launchGreets() {
        assertTrue(visible());
        assertEquals(string(R.string.greetings), result.getText().toString());
    }

    @Test
    public void statementGetsPercentageInItsBand() {
        Set<Integer> colours = new HashSet<>();
        Pattern rain = shown("rain");
        // Three hundred submits rely on the percentage varying enough to reach every band.
        // Reaching every band is what the final size check of 3 demands.
        for (int i = 0; i < 300; i++) {
            Matcher m = rain.matcher(submit("rain"));
            assertTrue(result.getText().toString(), m.matches());
            int percent = Integer.parseInt(m.group(1));
            assertTrue(percent <= 100);
            int colour = result.getCurrentTextColor();
            // Band edges: 70 expects GREEN, 69 and 30 BLACK, 29 RED.
            assertEquals("at " + percent, percent >= 70 ? GREEN : percent >= 30 ? BLACK : RED, colour);
            assertEquals("", et.getText().toString());
            colours.add(colour);
        }
        assertEquals(3, colours.size());
    }

    @Test
    public void searchActionToastsAndSubmits() {
        et.setText("rain");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("robit", ShadowToast.getTextOfLatestToast());
        assertTrue(shown("rain").matcher(result.getText()).matches());
        assertEquals("", et.getText().toString());
    }

    @Test
    public void missingInputAsksForInfo() {
        // Empty and single-space input are refused and left in the field. Two spaces pass as a
        // statement, shown below.
        for (String missing : new String[] {"", " "}) {
            assertEquals(string(R.string.needInfo), submit(missing));
            assertEquals(RED, result.getCurrentTextColor());
            assertEquals(missing, et.getText().toString());
        }
        assertTrue(shown("  ").matcher(submit("  ")).matches());
    }

    @Test
    public void cannedRepliesAreFullyTrue() {
        // Inputs differ in case from the replies' wording, so matching is expected to ignore case.
        String[][] replies = {
            {"HeLLo", "InfoSwaGatron 2000 Greetings you!"}, {"ByE", "Good bye, Human!"},
            {"Bad Robot", "Good robot"}, {"What Is Your Name", "My name is InfoSwaGatron 2000"},
            {"IDIOT", string(R.string.idiot)}, {"Fuck You", string(R.string.fuck)}};
        for (String[] reply : replies) {
            assertEquals(reply[1] + "\n" + string(R.string.info) + " 100%", submit(reply[0]));
            assertEquals(GREEN, result.getCurrentTextColor());
        }
    }

    @Test
    public void resultHidesFiveSecondsAfterLatestSubmit() {
        // The second submit at 3000 ms restarts the five-second timer. The result is still visible
        // 4900 ms later and hidden at 5000 ms, eight seconds after the first submit.
        submit("rain");
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        submit("rain");
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertTrue(visible());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(visible());
    }
}
