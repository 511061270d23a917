/*
 * Exercises the signed-in settings screens under Robolectric against StandInServer: bank details,
 * password, payout numbers, notification switches and the starline rates page. Each screen
 * validates its fields in a fixed order and shows one toast per failed check, so the tests fill
 * one field at a time and wait for the next toast. A good submit is then checked in two places:
 * the local ShareprefManager keys and the user record StandInServer keeps.
 * StandInServer.failCalls(true) makes every call answer HTTP 500, which the screens report as
 * "Internal Server Error".
 */
package com.zenvetec.laxmim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.FirebaseApp;
import com.zenvetec.laxmim.model.DashboardResponse;
import com.zenvetec.laxmim.model.LoginResponse;
import com.zenvetec.laxmim.model.Basic_SendData;
import com.zenvetec.laxmim.standin.StandInServer;
import com.zenvetec.laxmim.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Payout accounts, password, notification settings and rates of a signed-in user. */
public class SettingsTest extends AppTest {

    @Test
    public void bankDetailsAreCheckedInOrderSavedAndReturnedByTheNextLogin() throws Exception {
        signIn("9200000001");
        ZENVETECBank screen = Robolectric.buildActivity(ZENVETECBank.class).setup().get();
        // Each row is {view id name, text to type, toast expected after submit}, and an empty id
        // name means submit with nothing typed. A submit stops at the first unfilled or wrong
        // field, so each row fills one more field. The fifth row's confirm number differs from the
        // account number only in its last digit, which triggers the mismatch toast, and the next
        // row corrects it.
        String[][] steps = {{"", "", "Fill Bank Name"}, {"branchaddress", "SBI Pune", "Fill Account Holder Name"},
                {"accountname", "Ravi Kumar", "Fill Account Number"}, {"account1", "123456789", "Fill Confirm Account Number"},
                {"account2", "123456780", "Account Number & Confirm Account Number Not Match"},
                {"account2", "123456789", "Fill IFSC Code"}, {"ifsc", "SBIN0001", "Updated Successfully"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                // The table holds id names as strings, so they are resolved at run time; a name
                // that is not an id resolves to 0.
                type(screen, screen.getResources().getIdentifier(step[0], "id", context.getPackageName()), step[1]);
            }
            screen.findViewById(R.id.submit).performClick();
            waitForToast(step[2]);
        }
        // The accountname field's text is stored under BANKNAME, and the branchaddress field's
        // text is stored under BRANCH.
        assertEquals("Ravi Kumar", ShareprefManager.getExamData("BANKNAME", context));
        assertEquals("SBI Pune", ShareprefManager.getExamData("BRANCH", context));

        // StandInServer's login copies bankname, accountno, ifsc and branch from the stored user.
        // These values can only match if the update call carried each of them.
        LoginResponse login = loginAgain("9200000001");
        assertEquals("Ravi Kumar", login.getBankname());
        assertEquals("123456789", login.getAccountno());
        assertEquals("SBIN0001", login.getIfsc());
        assertEquals("SBI Pune", login.getBranch());

        // A fresh screen must come up with the saved account number and IFSC already filled in.
        // With those fields valid, the submit below reaches the server and gets its 500.
        ZENVETECBank again = Robolectric.buildActivity(ZENVETECBank.class).setup().get();
        assertEquals("123456789", text(again.findViewById(android.R.id.content), R.id.account2));
        assertEquals("SBIN0001", text(again.findViewById(android.R.id.content), R.id.ifsc));
        StandInServer.failCalls(true);
        again.findViewById(R.id.submit).performClick();
        waitForToast("Internal Server Error");
    }

    @Test
    public void passwordNeedsBothFieldsAndIsKeptByTheServer() throws Exception {
        signIn("9200000002");
        ZENVETECPassword screen = Robolectric.buildActivity(ZENVETECPassword.class).setup().get();
        screen.findViewById(R.id.submit).performClick();
        waitForToast("Fill Password");
        // On this screen the user field takes the new password and the email field takes the
        // confirmation.
        type(screen, R.id.user, "fresh1");
        screen.findViewById(R.id.submit).performClick();
        waitForToast("Fill Confirm Password");
        type(screen, R.id.email, "fresh2");
        screen.findViewById(R.id.submit).performClick();
        waitForToast("New Password And Confirm Password Should be Same");
        type(screen, R.id.email, "fresh1");
        screen.findViewById(R.id.submit).performClick();
        waitForToast("Updated Successfully");
        // After a successful update the password field is cleared.
        assertEquals("", text(screen.findViewById(android.R.id.content), R.id.user));
        // The server's update only overwrites fields sent non-empty, so the stored password is
        // exactly the confirmed text.
        assertEquals("fresh1", StandInServer.user("9200000002").get("password").getAsString());

        StandInServer.failCalls(true);
        type(screen, R.id.user, "fresh3");
        type(screen, R.id.email, "fresh3");
        screen.findViewById(R.id.submit).performClick();
        waitForToast("Internal Server Error");
        // The progress view must be hidden again after the failed call.
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void payoutNumbersGoToTheirOwnFieldAndKey() throws Exception {
        signIn("9200000003");
        // Each row is {appid extra, ShareprefManager key, server user field, expected logo
        // drawable id as a string}.
        String[][] apps = {{"1", "PAYTM", "paytm", String.valueOf(R.drawable.paytm)}, {"2", "PHONEPE", "phonepe", String.valueOf(R.drawable.phonpe)},
                {"3", "GPAY", "gpay", String.valueOf(R.drawable.gpaywhite)}};
        for (String[] app : apps) {
            // The local key is set before the screen opens to check that the screen shows the
            // saved number.
            ShareprefManager.setExamData(app[1], "9000000000", context);
            Intent open = new Intent(context, ZENVETECPaymentPage.class).putExtra("appid", app[0]).putExtra("nameapp", "Add " + app[1]);
            ZENVETECPaymentPage screen = Robolectric.buildActivity(ZENVETECPaymentPage.class, open).setup().get();
            assertEquals("9000000000", text(screen.findViewById(android.R.id.content), R.id.name));
            assertEquals(Integer.parseInt(app[3]), shadowOf(((ImageView) screen.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());

            type(screen, R.id.name, "");
            screen.findViewById(R.id.submit).performClick();
            waitForToast("Fill Phone Number");
            type(screen, R.id.name, "98765");
            screen.findViewById(R.id.submit).performClick();
            waitForToast("Invalid Phone Number");
            // Each valid number embeds the app id, for example "9876520000" for PHONEPE. Because
            // the numbers differ, each assertion proves the number went to that app's own key and
            // field and did not land on another app's. The five-digit "98765" is rejected as
            // invalid.
            type(screen, R.id.name, "98765" + app[0] + "0000");
            screen.findViewById(R.id.submit).performClick();
            waitForToast("Updated Successfully");
            assertEquals("98765" + app[0] + "0000", ShareprefManager.getExamData(app[1], context));
            assertEquals("98765" + app[0] + "0000", StandInServer.user("9200000003").get(app[2]).getAsString());
        }
        StandInServer.failCalls(true);
        Robolectric.buildActivity(ZENVETECPaymentPage.class, new Intent(context, ZENVETECPaymentPage.class).putExtra("appid", "1")).setup().get().findViewById(R.id.submit).performClick();
        waitForToast("Internal Server Error");
    }

    @Test
    public void notificationSwitchesStartFromTheFlagsAndAreKeptByTheServer() throws Exception {
        // The returned token is needed for the direct Dashboard call below.
        String token = signIn("9200000004");
        dashboard();
        FirebaseApp.initializeApp(context);
        Notification screen = Robolectric.buildActivity(Notification.class).setup().get();
        int[] switches = {R.id.switchButton, R.id.switchButton2, R.id.switchButton3};
        String[] keys = {"mainnotification", "galinotification", "starlinenotification"};
        for (int i = 0; i < 3; i++) {
            SwitchCompat toggle = screen.findViewById(switches[i]);
            // StandInServer.register sets result, result1 and result2 to "1", so every switch is
            // expected to start checked.
            assertTrue(toggle.isChecked());
            toggle.performClick();
            waitForToast("Notification OFF");
            assertEquals("0", ShareprefManager.getExamData(keys[i], context));
        }
        // The server update runs off the main thread, so the test waits for the last switch's flag
        // before reading the dashboard.
        waitFor(() -> "0".equals(StandInServer.user("9200000004").get("result2").getAsString()));
        // This calls the API directly rather than going through a screen. Getting all three flags
        // as "0" shows that each switch drives its own flag.
        DashboardResponse next = server.Dashboard(new Basic_SendData("9200000004", token, "laxmim", "", "0", "")).execute().body();
        assertEquals("0", next.getResult());
        assertEquals("0", next.getResult1());
        assertEquals("0", next.getResult2());

        ((SwitchCompat) screen.findViewById(R.id.switchButton2)).performClick();
        waitForToast("Notification ON");
        // Turning the second switch back on sets result1, so switchButton2 maps to result1.
        waitFor(() -> "1".equals(StandInServer.user("9200000004").get("result1").getAsString()));

        StandInServer.failCalls(true);
        for (int id : switches) {
            ((SwitchCompat) screen.findViewById(id)).performClick();
            waitForToast("Internal Server Error");
        }
        screen.findViewById(R.id.homme).performClick();
        // Home must restart the app in a new, cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, nextStarted().getFlags());
    }

    @Test
    public void ratesShowTheStoredStarlineRates() throws Exception {
        signIn("9200000005");
        // Pressing b4 on the dashboard starts the rates screen, and that started intent is used to
        // build it.
        dashboard().findViewById(R.id.b4).performClick();
        starlinegamerates screen = Robolectric.buildActivity(starlinegamerates.class, nextStarted()).setup().get();
        assertEquals("10-95", text(screen.findViewById(android.R.id.content), R.id.put9));
        assertEquals("10-1500", text(screen.findViewById(android.R.id.content), R.id.put10));
        assertEquals("10-3000", text(screen.findViewById(android.R.id.content), R.id.put111));
        assertEquals("10-7000", text(screen.findViewById(android.R.id.content), R.id.put12));
    }
}
