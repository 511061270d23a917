/*
 * Starts the activity that the app's manifest offers to launchers, using the same MAIN intent a
 * launcher sends. It then prints every shown text and input on that window and checks that it is
 * the Logins screen with the number field, the OTP button and the WhatsApp button visible.
 */
package com.zenvetec.laxmim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher does and prints the screen it shows; the README's start command
 * runs this test alone.
 */
public class LauncherTest extends AppTest {

    @Test
    public void launcherShowsLogins() throws Exception {
        // Limiting the lookup to this package means a manifest change to the launcher entry
        // changes what this test opens.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        String name = context.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        waitFor(() -> true);

        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "\n  " + String.join("\n  ", texts));

        assertEquals(Logins.class, screen.getClass());
        assertTrue(screen.findViewById(R.id.num_input).isShown());
        assertTrue(screen.findViewById(R.id.send_otp_btn).isShown());
        assertTrue(screen.findViewById(R.id.btnWhatsapp).isShown());
    }

    /**
     * Walks the view tree depth first. A view that isn't shown ends the walk for its whole
     * subtree. Inputs print as [hint: text] even when empty, and other text views, buttons
     * included, print only when they hold text.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            texts.add("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
