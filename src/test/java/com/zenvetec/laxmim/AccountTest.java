/*
 * Drives the account screens with Robolectric: each test builds an activity, types into its
 * fields, clicks its buttons and then checks the toast shown, the next activity started, and what
 * ends up in SharedPreferences or on StandInServer. Helpers such as register, type, waitForToast
 * and nextStarted are inherited from AppTest. Validation toasts are asserted in the order each
 * screen checks its inputs, so changing that order on a screen breaks these tests.
 */
package com.zenvetec.laxmim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvetec.laxmim.standin.StandInServer;
import com.zenvetec.laxmim.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, login, forgotten password and MPIN, each from its screen against the stand-in. */
public class AccountTest extends AppTest {

    /**
     * Gives a four-digit code that differs from the given one and wraps at 10000: "0041" gives
     * "0042" and "9999" gives "0000", so it never matches the real code.
     */
    private static String otherCode(String code) {
        return String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
    }

    @Test
    public void loginsChecksTheNumberAndOpensLoginOrSignUp() throws Exception {
        register("9876543210");
        Logins screen = Robolectric.buildActivity(Logins.class).setup().get();
        View send = screen.findViewById(R.id.send_otp_btn);

        send.performClick();
        // An empty field is refused before any length check.
        waitForToast("Fill Phone Number");
        // Only nine digits remain, so the number fails the length check.
        type(screen, R.id.num_input, "98765 4321");
        send.performClick();
        waitForToast("Invalid Registered Number");

        // The test expects the prefix, space and dash to be dropped, leaving 9876543210, the
        // number registered above, so the login screen opens with it.
        type(screen, R.id.num_input, "+91 98765-43210");
        send.performClick();
        Intent login = nextStarted();
        assertEquals(loginsnew.class.getName(), login.getComponent().getClassName());
        assertEquals("9876543210", login.getStringExtra("number"));

        // A valid but unregistered number opens sign-up instead, still carrying the number.
        type(screen, R.id.num_input, "9000011111");
        send.performClick();
        Intent signUp = nextStarted();
        assertEquals(ZENVETECMainActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("9000011111", signUp.getStringExtra("number"));
    }

    @Test
    public void whatsAppOpensTheServersSupportNumber() throws Exception {
        browserOnly();
        Logins screen = Robolectric.buildActivity(Logins.class).setup().get();
        View whatsapp = screen.findViewById(R.id.btnWhatsapp);
        // The listener is set some time after setup, so the click waits until one exists.
        waitFor(whatsapp::hasOnClickListeners);
        whatsapp.performClick();
        Intent chat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat link must carry +91 followed by the whatsapp value the server holds.
        assertTrue(chat.getDataString().contains("phone=+91" + StandInServer.data().get("whatsapp").getAsString()));
    }

    @Test
    public void aStoredTokenGoesStraightToTheDashboard() {
        // A stored TOKEN is enough for Logins to start the dashboard at once, without any click.
        ShareprefManager.setExamData("TOKEN", "abc", context);
        Robolectric.buildActivity(Logins.class).setup();
        assertEquals(ZENVETECMain_Screen.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signUpChecksInOrderAndRegistersANumberOnce() throws Exception {
        register("9123456780");
        Intent fromLogins = new Intent(context, ZENVETECMainActivity.class).putExtra("number", "9123456780");
        ZENVETECMainActivity screen = Robolectric.buildActivity(ZENVETECMainActivity.class, fromLogins).setup().get();
        EditText number = screen.findViewById(R.id.number);
        assertEquals("9123456780", number.getText().toString());
        View signUp = screen.findViewById(R.id.gologinn);

        // The order of toasts fixes the screen's check order: name, empty number, short number,
        // password, and only then the server.
        signUp.performClick();
        waitForToast("Fill Name");
        type(screen, R.id.name, "Asha");
        number.setText("");
        signUp.performClick();
        waitForToast("Fill Phone Number");
        number.setText("91234");
        signUp.performClick();
        waitForToast("Invalid Phone Number");
        number.setText("9123456780");
        signUp.performClick();
        waitForToast("Fill Password");
        type(screen, R.id.password, "secret");
        signUp.performClick();
        // The number was registered at the start, so the server refuses it.
        waitForToast("Mobile Number Already Registered");

        number.setText("9123456781");
        signUp.performClick();
        waitForToast("Successfully Register !");
        assertEquals(ZENVETECMain_Screen.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("9123456781", ShareprefManager.getExamData("USERNAME", context));
        assertTrue(ShareprefManager.getExamData("TOKEN", context).length() > 0);

        // Sign-up opened from a referral link, with no number extra, must still build the screen
        // and run the same checks.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://laxmim.example/?referralCode=R1"));
        ZENVETECMainActivity fromLink = Robolectric.buildActivity(ZENVETECMainActivity.class, link).setup().get();
        fromLink.findViewById(R.id.gologinn).performClick();
        waitForToast("Fill Name");
    }

    @Test
    public void signUpLanguageCardsSelectOneAndContinueStoresIt() {
        ZENVETECMainActivity screen = Robolectric.buildActivity(ZENVETECMainActivity.class).setup().get();
        // Continuing before a card is chosen only shows a warning toast.
        screen.findViewById(R.id.continuee).performClick();
        waitForToast("कृपया पहले एक भाषा चुनें");

        screen.findViewById(R.id.English).performClick();
        // Choosing a second card clears the first: hindi gets the selected background and white
        // text, and English goes back to bg_corneryellow.
        screen.findViewById(R.id.hindi).performClick();
        assertEquals(R.drawable.rounded_selected_bg, shadowOf(screen.findViewById(R.id.hindi).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_corneryellow, shadowOf(screen.findViewById(R.id.English).getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, ((TextView) screen.findViewById(R.id.hinditext)).getCurrentTextColor());
        screen.findViewById(R.id.continuee).performClick();
        // The choice is stored as "5" under language, and the screen closes.
        assertEquals("5", ShareprefManager.getExamData("language", context));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otpLoginStoresTheSessionAndOpensTheDashboard() throws Exception {
        register("9000000001");
        // With language "0" stored, the toasts checked below are the English ones.
        ShareprefManager.setExamData("language", "0", context);
        loginsnew screen = Robolectric.buildActivity(loginsnew.class).setup().get();
        View otpView = screen.findViewById(R.id.otpviewww);

        type(screen, R.id.num_input, "9000000001");
        screen.findViewById(R.id.send_otp_btn).performClick();
        assertEquals(View.VISIBLE, otpView.getVisibility());
        waitForToast("OTP Sent");
        // The label must show a minutes:seconds countdown under two minutes, such as 01:59.
        assertTrue(((TextView) screen.findViewById(R.id.codee)).getText().toString().matches("0[01]:\\d\\d"));

        // goback returns to the number step, and sending again must issue a fresh code.
        screen.findViewById(R.id.goback).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.first).getVisibility());
        // Clears earlier toasts, so the next wait sees the new OTP Sent and not the old one.
        ShadowToast.reset();
        type(screen, R.id.num_input, "9000000001");
        screen.findViewById(R.id.send_otp_btn).performClick();
        waitForToast("OTP Sent");

        String code = StandInServer.code("9000000001");
        // A well-formed but wrong code gets the server's refusal.
        type(screen, R.id.num_input2, otherCode(code));
        screen.findViewById(R.id.send_otp_btnn).performClick();
        waitForToast("Invalid OTP");
        // The short code's message is read right after settle, with no wait, since it is expected
        // at once.
        type(screen, R.id.num_input2, "12");
        screen.findViewById(R.id.send_otp_btnn).performClick();
        settle();
        assertEquals("Fill OTP Properly", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.num_input2, code);
        screen.findViewById(R.id.resendcode).performClick();
        waitForToast("OTP Sent");
        // Resending replaces the code, so it is fetched again before the final attempt.
        code = StandInServer.code("9000000001");

        type(screen, R.id.num_input2, code);
        screen.findViewById(R.id.send_otp_btnn).performClick();
        assertEquals(ZENVETECMain_Screen.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("9000000001", ShareprefManager.getExamData("USERNAME", context));
        assertTrue(ShareprefManager.getExamData("TOKEN", context).length() > 0);

        // Back after success must reset the screen to the number step with the field enabled
        // again.
        screen.onBackPressed();
        assertEquals(View.GONE, otpView.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.first).getVisibility());
        assertTrue(screen.findViewById(R.id.num_input).isEnabled());
    }

    @Test
    public void otpLoginRefusesAnUnregisteredNumberAndAShortOne() {
        ShareprefManager.setExamData("language", "0", context);
        loginsnew screen = Robolectric.buildActivity(loginsnew.class).setup().get();
        EditText number = screen.findViewById(R.id.num_input); // filled while no view holds focus
        // Five digits fail the ten-digit check, and a full but unknown number then gets the
        // server's refusal.
        number.setText("90000");
        screen.findViewById(R.id.send_otp_btn).performClick();
        waitForToast("Number should be 10 digit");
        number.setText("9000000009");
        screen.findViewById(R.id.send_otp_btn).performClick();
        waitForToast("Mobile Number Not Registered");
    }

    @Test
    public void accountScreensReportAnErrorReply() {
        // From here every call gets an error reply, so each screen must show its own failure
        // message.
        StandInServer.failCalls(true);
        Logins logins = Robolectric.buildActivity(Logins.class).setup().get();
        type(logins, R.id.num_input, "9876543210");
        logins.findViewById(R.id.send_otp_btn).performClick();
        // Logins treats a failed number check as unregistered and opens sign-up.
        assertEquals(ZENVETECMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        ZENVETECMainActivity signUp = Robolectric.buildActivity(ZENVETECMainActivity.class).setup().get();
        type(signUp, R.id.name, "Asha");
        type(signUp, R.id.number, "9123456782");
        type(signUp, R.id.password, "secret");
        signUp.findViewById(R.id.gologinn).performClick();
        waitForToast("Something Went Wrong !");

        ShareprefManager.setExamData("language", "0", context);
        loginsnew login = Robolectric.buildActivity(loginsnew.class).setup().get();
        type(login, R.id.num_input, "9000000001");
        login.findViewById(R.id.send_otp_btn).performClick();
        waitForToast("Check Internet Connection ! Ask Your Administer");
        // The progress overlay must be hidden again after the failure.
        assertEquals(View.GONE, login.findViewById(R.id.progress).getVisibility());

        Mainforget forget = Robolectric.buildActivity(Mainforget.class).setup().get();
        type(forget, R.id.registernumber, "9000000002");
        forget.findViewById(R.id.sendnumber).performClick();
        waitForToast("Please Check Your Internet Connection");
        settle();
        assertEquals(View.GONE, forget.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void forgottenPasswordChecksInOrderAndKeepsTheNewPassword() throws Exception {
        register("9000000002");
        Mainforget screen = Robolectric.buildActivity(Mainforget.class).setup().get();
        View send = screen.findViewById(R.id.sendnumber);
        send.performClick();
        waitForToast("Fill Phone Number");
        // A six-digit number is refused; the expected toast ends in a space, matching the screen's
        // text exactly.
        type(screen, R.id.registernumber, "900000");
        send.performClick();
        waitForToast("Invalid Registered Number ");
        type(screen, R.id.registernumber, "9000000002");
        send.performClick();
        waitForToast("OTP Sent");
        // After OTP Sent the screen swaps card_login1 for card_login, the code and new-password
        // step.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.card_login).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.card_login1).getVisibility());

        View verify = screen.findViewById(R.id.verifynumber);
        verify.performClick();
        waitForToast("Fill Verification Code");
        String code = StandInServer.code("9000000002");
        // The wrong code passes every field check, which runs code, new password, confirm and
        // match, so only the server rejects it.
        type(screen, R.id.otp_num, otherCode(code));
        verify.performClick();
        waitForToast("Fill New Password");
        type(screen, R.id.npassword, "newpass");
        verify.performClick();
        waitForToast("Fill Confirm Password");
        type(screen, R.id.cpassword, "other");
        verify.performClick();
        waitForToast("New Password And Confirm Password Should be Same");
        type(screen, R.id.cpassword, "newpass");
        verify.performClick();
        waitForToast("Invalid OTP");
        assertNull(shadowOf(context).getNextStartedActivity());

        type(screen, R.id.otp_num, code);
        type(screen, R.id.npassword, "newpass");
        type(screen, R.id.cpassword, "newpass");
        verify.performClick();
        waitForToast("Password Changed Successfully");
        assertEquals(loginsnew.class.getName(), nextStarted().getComponent().getClassName());
        // The new password is checked on the server's stored user, not only by the screen's
        // message.
        assertEquals("newpass", StandInServer.user("9000000002").get("password").getAsString());
    }

    @Test
    public void mpinChecksAndIsKeptByTheServer() throws Exception {
        signIn("9000000003");
        activity_mpin screen = Robolectric.buildActivity(activity_mpin.class).setup().get();
        View save = screen.findViewById(R.id.btnLogin);
        save.performClick();
        waitForToast("Both fields are required");
        type(screen, R.id.etMpin, "1234");
        type(screen, R.id.etMpin2, "1235");
        save.performClick();
        waitForToast("MPINs do not match");
        // Checks run empty fields, then mismatch, then length, so "123" twice passes the match and
        // fails on length.
        type(screen, R.id.etMpin, "123");
        type(screen, R.id.etMpin2, "123");
        save.performClick();
        waitForToast("MPIN must be 4 digits");
        type(screen, R.id.etMpin, "4321");
        type(screen, R.id.etMpin2, "4321");
        save.performClick();
        waitForToast("MPIN set successfully!");
        assertEquals(ZENVETECMain_Screen.class.getName(), nextStarted().getComponent().getClassName());
        // The MPIN is kept both locally under "mpin" and on the server, where a fresh login
        // returns it.
        assertEquals("4321", ShareprefManager.getExamData("mpin", context));

        assertEquals("4321", loginAgain("9000000003").getMpin());
    }
}
