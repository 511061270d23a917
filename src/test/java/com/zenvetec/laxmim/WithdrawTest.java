/*
 * Exercises the withdrawal screen under Robolectric against StandInServer. It covers the notice
 * and terms popups, the order of amount and method checks, the time window taken from the
 * dashboard limits, a submitted request lowering the server wallet, and the history list with its
 * status colours. Most cases go through withdrawScreen, which fixes the window before the
 * dashboard data is loaded.
 */
package com.zenvetec.laxmim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvetec.laxmim.ZENVETECAdapter.WithdrawAdapter;
import com.zenvetec.laxmim.model.PaymentResponseData;
import com.zenvetec.laxmim.standin.StandInServer;
import com.zenvetec.laxmim.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Withdrawals: the checks, the window, the request and the history. */
public class WithdrawTest extends AppTest {

    /**
     * The limits must be edited before dashboard() runs, because the server copies the limits
     * object into the dashboard reply at call time and a later change would not reach the screen.
     */
    private ZENVETECWithdrawPoint withdrawScreen(String wopen, String wclose) throws Exception {
        signIn("9300000001");
        JsonObject limits = StandInServer.data().getAsJsonObject("limits");
        limits.addProperty("wot", wopen);
        limits.addProperty("wct", wclose);
        dashboard();
        return Robolectric.buildActivity(ZENVETECWithdrawPoint.class).setup().get();
    }

    private static void submit(ZENVETECWithdrawPoint screen, String points, String expected) {
        type(screen, R.id.name, points);
        screen.findViewById(R.id.submit).performClick();
        waitForToast(expected);
    }

    @Test
    public void amountIsCheckedAgainstTheLimitsThenTheMethod() throws Exception {
        ZENVETECWithdrawPoint screen = withdrawScreen("00:00", "23:59");
        // The screen opens with a notice popup. Ticking its checkbox shows the terms, and
        // accepting them clears the way to the form.
        assertTrue(screen.findViewById(R.id.popupnew).isShown());
        assertEquals("Notice: withdrawal requests are paid within 24 hours.", text(screen.findViewById(R.id.popupnew), R.id.notice));
        ((CheckBox) screen.findViewById(R.id.checked)).setChecked(true);
        assertTrue(screen.findViewById(R.id.withdraws).isShown());
        assertTrue(text(screen.findViewById(R.id.withdraws), R.id.tv_content).startsWith("Withdraw terms:"));
        screen.findViewById(R.id.btn_accept).performClick();

        // The amount checks run before the method check. "499" is below the minimum, and "500"
        // passes the amount checks and fails only on the missing method. "50001" is above the
        // maximum, "3000000000" is larger than a Java int can hold and gets its own toast, and
        // "50000" is accepted at the upper bound.
        submit(screen, "", "Fill Points");
        submit(screen, "499", "Minimum Point Withdraw is 500 Rs");
        submit(screen, "500", "Select Method");
        submit(screen, "50001", "Maximum Point Withdraw is 50000 Rs");
        submit(screen, "3000000000", "Invalid Points");
        submit(screen, "50000", "Select Method");

        screen.findViewById(R.id.pay1).performClick();
        screen.findViewById(R.id.submit).performClick();
        // With no GPAY number saved, pay1 opens the payout page with appid "3", the id
        // SettingsTest uses for GPAY.
        assertEquals("3", nextStarted().getStringExtra("appid"));
        screen.findViewById(R.id.pay4).performClick();
        screen.findViewById(R.id.submit).performClick();
        assertEquals(ZENVETECBank.class.getName(), nextStarted().getComponent().getClassName());
        screen.findViewById(R.id.homme).performClick();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, nextStarted().getFlags());
        browserOnly();
        screen.findViewById(R.id.button1).performClick();
        assertTrue(nextStarted().getDataString().startsWith("https://api.whatsapp.com/send?phone=+91"));
    }

    @Test
    public void outsideTheWindowNothingIsSent() throws Exception {
        // Opening and closing times are equal, so the window leaves no time in which a withdrawal
        // is allowed.
        ZENVETECWithdrawPoint screen = withdrawScreen("00:00", "00:00");
        ShareprefManager.setExamData("PHONEPE", "9876543210", context);
        screen.findViewById(R.id.pay2).performClick();
        submit(screen, "600", "Withdraw Will be possible from 00:00 to this 00:00 time");
        // The wallet is still the sign-up amount, which shows the withdraw call never reached the
        // server.
        assertEquals("1000", StandInServer.user("9300000001").get("wallet").getAsString());
    }

    @Test
    public void insideTheWindowTheServerRecordsAPendingWithdrawalAndTheHistoryShowsIt() throws Exception {
        ZENVETECWithdrawPoint screen = withdrawScreen("00:00", "23:59");
        ShareprefManager.setExamData("GPAY", "9876543210", context);
        screen.findViewById(R.id.pay1).performClick();
        // 1500 is more than the wallet of 1000, so StandInServer refuses it. The remaining 600
        // then leaves 1000 - 600 = 400.
        submit(screen, "1500", "Insufficient Balance");
        submit(screen, "600", "Withdraw Request Submitted");
        // After a successful request the screen starts itself again.
        assertEquals(ZENVETECWithdrawPoint.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("400", StandInServer.user("9300000001").get("wallet").getAsString());

        ZENVETECWithdrawPoint reloaded = Robolectric.buildActivity(ZENVETECWithdrawPoint.class).setup().get();
        RecyclerView history = reloaded.findViewById(R.id.recycler_view);
        // The history arrives through the payments call after the screen is built, so the test
        // waits for the adapter before reading rows.
        waitFor(() -> history.getAdapter() != null);
        assertEquals("- 600", text(row(history, 0), R.id.amount));
        assertEquals("Google Pay", text(row(history, 0), R.id.type));
        // The new row is pending on the server, and pending rows are drawn in #FFC107.
        assertEquals(Color.parseColor("#FFC107"), ((TextView) row(history, 0).findViewById(R.id.amount)).getCurrentTextColor());

        StandInServer.failCalls(true);
        // Under failCalls this screen's error toast is "No Internet !", not the "Internal Server
        // Error" the settings screens show.
        submit(screen, "600", "No Internet !");
        ZENVETECWithdrawPoint failed = Robolectric.buildActivity(ZENVETECWithdrawPoint.class).setup().get();
        // Even when the history call fails, a fresh screen must hide its progress view again.
        waitFor(() -> failed.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    @Test
    public void historyColoursSuccessPendingAndOtherStatusesApart() {
        // No sign-in is needed here, because the adapter is set directly with fixed rows and no
        // server call is involved.
        ZENVETECWithdrawPoint screen = Robolectric.buildActivity(ZENVETECWithdrawPoint.class).setup().get();
        RecyclerView history = screen.findViewById(R.id.recycler_view);
        history.setAdapter(new WithdrawAdapter(screen, Arrays.asList(
                new PaymentResponseData("100", "Paid", "01-03-2025", "10:00", "paid", "success", "Paytm", "", ""),
                new PaymentResponseData("200", "Asked", "02-03-2025", "11:00", "paid", "pending", "Bank Account", "", ""),
                new PaymentResponseData("300", "Refused", "03-03-2025", "12:00", "paid", "rejected", "PhonePe", "", ""))));
        // The colours are for success, pending and rejected, in row order.
        String[] colours = {"#4bab43", "#FFC107", "#ea3333"};
        for (int i = 0; i < 3; i++) {
            assertEquals(Color.parseColor(colours[i]), ((TextView) row(history, i).findViewById(R.id.amount)).getCurrentTextColor());
        }
        // A row shows its date and time joined by " , ".
        assertEquals("01-03-2025 , 10:00", text(row(history, 0), R.id.date));
    }
}
