/*
 * Covers the screens reached from the dashboard and the parts that need no server: list screens,
 * chart pages the server serves, the push message service, the language picker, the market and
 * payment row adapters fed built data, and screens that only show a layout. Screens that need data
 * follow signIn, then dashboard(), then open(), which builds the next screen from the intent the
 * click produced. Adapters are put on the RecyclerView of a ZENVETECTimetable screen, and their
 * rows are laid out with row().
 */
package com.zenvetec.laxmim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvetec.laxmim.ZENVETECAdapter.GReferal;
import com.zenvetec.laxmim.ZENVETECAdapter.GameResult;
import com.zenvetec.laxmim.ZENVETECAdapter.PassbookAdapter;
import com.zenvetec.laxmim.ZENVETECAdapter.Referal;
import com.zenvetec.laxmim.ZENVETECAdapter.WalletHistoryAdapter;
import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.model.DashboardGame;
import com.zenvetec.laxmim.model.PaymentResponseData;
import com.zenvetec.laxmim.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Lists, charts, push messages, the language picker, the row adapters and the plain screens. */
public class ScreensTest extends AppTest {

    /**
     * Clicks the button and builds the activity it asked for with that same intent, so extras
     * reach the new screen as on a device. A class that can't be loaded fails the test.
     */
    private Activity open(View button) {
        button.performClick();
        Intent intent = nextStarted();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a server page directly, outside the app and its WebView, as UTF-8. HttpURLConnection
     * throws on an error status, which fails the test.
     */
    private static String page(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The market list that dashboard() stored, so a caller runs dashboard() first.
     */
    private List<DashboardGame> games() {
        return ShareprefManager.getDashboardList("gamelist", context);
    }

    @Test
    public void dashboardListsOpenNotificationsMessagesAndTimetable() throws Exception {
        signIn("9400000001");
        ZENVETECMain_Screen dashboard = dashboard();

        // Each list screen is opened from its dashboard button and checked against fixed rows in
        // the server's data. The progress view must be hidden once rows are shown.
        Activity notices = open(dashboard.findViewById(R.id.notifications));
        RecyclerView rows = notices.findViewById(R.id.recycler_view);
        assertEquals("MAIN BAZAR is closed today (holiday).", text(row(rows, 0), R.id.remark));
        assertEquals("07-03-2025", text(row(rows, 0), R.id.date));
        assertEquals(View.GONE, notices.findViewById(R.id.progress).getVisibility());

        Activity messages = open(dashboard.findViewById(R.id.yogesh));
        // In this list the title, text and date sit in the views remarkkkk, dateee and remark2.
        View message = row(messages.findViewById(R.id.recycler_view), 1);
        assertEquals("Withdrawals", text(message, R.id.remarkkkk));
        assertEquals("Add your payment details before your first withdrawal.", text(message, R.id.dateee));
        assertEquals("05-03-2025", text(message, R.id.remark2));

        Activity timetable = open(dashboard.findViewById(R.id.timetables));
        // Timetable rows put the open and close times in the views jodis and panels.
        View game = row(timetable.findViewById(R.id.recycler_view), 1);
        assertEquals("LAXMI DAY", text(game, R.id.gamename));
        assertEquals("01:00 PM", text(game, R.id.jodis));
        assertEquals("03:00 PM", text(game, R.id.panels));
    }

    @Test
    public void anEmptyNotificationListShowsAnEmptyScreen() {
        // With an empty list extra, the screen sets no adapter and still hides the progress view.
        Intent empty = new Intent(context, transfernotification.class).putExtra("list", new ArrayList<PaymentResponseData>());
        transfernotification screen = Robolectric.buildActivity(transfernotification.class, empty).setup().get();
        assertNull(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter());
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void chartsLoadTheServersPagesAndCloseReturnsToAddPoints() throws Exception {
        signIn("9400000002");
        // The charts WebView loads BASE_URL plus charts. Fetching that page checks that the server
        // lists the market names there.
        Activity charts = open(dashboard().findViewById(R.id.chartssss));
        WebView web = charts.findViewById(R.id.webview);
        assertEquals(RetrofitClient.BASE_URL + "charts", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(RetrofitClient.BASE_URL + "charts").contains("LAXMI DAY"));

        // ZENVETECChart takes the stored markets and a game name as extras. The test sets the
        // GameResult adapter itself so that row 1 has jodis and panels buttons to click.
        Intent chart = new Intent(context, ZENVETECChart.class).putExtra("list", new ArrayList<>(games())).putExtra("gamename", "LAXMI DAY");
        ZENVETECChart results = Robolectric.buildActivity(ZENVETECChart.class, chart).setup().get();
        assertEquals("LAXMI DAY Result Chart", text(results.findViewById(android.R.id.content), R.id.name));
        RecyclerView list = results.findViewById(R.id.recycler_view);
        list.setAdapter(new GameResult(results, games()));

        Activity jodi = open(row(list, 1).findViewById(R.id.jodis));
        String jodiUrl = shadowOf((WebView) jodi.findViewById(R.id.webview)).getLastLoadedUrl();
        // The game name goes into the query URL-encoded, so LAXMI DAY becomes LAXMI%20DAY.
        assertEquals(RetrofitClient.BASE_URL + "jodi?game=LAXMI%20DAY", jodiUrl);
        assertTrue(page(jodiUrl).contains(">94<"));
        Activity panel = open(row(list, 1).findViewById(R.id.panels));
        String panelUrl = shadowOf((WebView) panel.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(RetrofitClient.BASE_URL + "panel?game=LAXMI%20DAY", panelUrl);
        assertTrue(page(panelUrl).contains("577-94-149"));

        ((JavaScriptInterface) shadowOf(web).getJavascriptInterface("Android")).closeWebView();
        Intent back = nextStarted();
        assertEquals(ZENVETECAddPoint.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void pushMessagesAreShownOnTheLaxmiChannelOnlyWithPermission() {
        // The service needs a FirebaseApp before it is created; AppTest clears it after the test.
        FirebaseApp.initializeApp(context);
        ZENVETECFirebaseService service = Robolectric.buildService(ZENVETECFirebaseService.class).create().get();
        RemoteMessage message = new RemoteMessage.Builder("x@gcm.googleapis.com").addData("title", "Result").addData("body", "LAXMI DAY 158-40-190").build();
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        // Without POST_NOTIFICATIONS nothing is posted. Once it is granted, the data payload's
        // title and body become a notification on the Laxmi channel, which then exists, and
        // tapping it opens ZENVETECMain_Screen.
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service.onMessageReceived(message);
        assertEquals(0, shadowOf(manager).size());

        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service.onMessageReceived(message);
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Laxmi", shown.getChannelId());
        assertTrue(manager.getNotificationChannel("Laxmi") != null);
        assertEquals("Result", shown.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertEquals("LAXMI DAY 158-40-190", shown.extras.getString(android.app.Notification.EXTRA_TEXT));
        assertEquals(ZENVETECMain_Screen.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void languagePickerSelectsOneAndContinueOpensTheDashboard() {
        translate screen = Robolectric.buildActivity(translate.class).setup().get();
        // Continue before any pick only shows the prompt toast. Picking bangla and then marathi
        // leaves just marathi selected: bangla is back on bg_corneryellow with a #1378ff label.
        // Continue then stores 7 and opens the dashboard.
        screen.findViewById(R.id.continuee).performClick();
        waitForToast("कृपया पहले एक भाषा चुनें");
        screen.findViewById(R.id.bangla).performClick();
        screen.findViewById(R.id.marathi).performClick();
        assertEquals(R.drawable.bg_corneryellow, shadowOf(screen.findViewById(R.id.bangla).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.rounded_selected_bg, shadowOf(screen.findViewById(R.id.marathi).getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#1378ff"), ((TextView) screen.findViewById(R.id.banglatext)).getCurrentTextColor());
        screen.findViewById(R.id.continuee).performClick();
        assertEquals("7", ShareprefManager.getExamData("language", context));
        assertEquals(ZENVETECMain_Screen.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Builds a market from lenient JSON, which Gson's fromJson accepts with single quotes and bare
     * names. time1 and time2 repeat the open and close times, and the result is always ***-**-***.
     * A quote inside any argument would break the JSON.
     */
    private static DashboardGame market(String name, String status, String open, String close) {
        return new Gson().fromJson("{game_name:'" + name + "',market_status:'" + status + "',open_time:'" + open
                + "',close_time:'" + close + "',time1:'" + open + "',time2:'" + close + "',result:'***-**-***'}", DashboardGame.class);
    }

    /**
     * The drawable resource the row's play image came from, for comparison with R.drawable ids.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.play)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void marketRowsOpenTheGameWhileRunningAndReportClosedOnes() {
        ZENVETECTimetable screen = Robolectric.buildActivity(ZENVETECTimetable.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Opened this minute, closing a minute before this time tomorrow
        Date now = new Date();
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
        // At 14:30, for example, LATE opens at 14:30 and closes at 14:29. The close wraps past
        // midnight, and both adapters count the market as running.
        DashboardGame late = market("LATE", "1", hhmm.format(now), hhmm.format(new Date(now.getTime() - 60000)));
        // One list collects the names of unplayable markets clicked in both adapters, so the BAD
        // click under Referal is its first entry.
        List<String> reported = new ArrayList<>();
        Referal dashboard = new Referal(screen, Arrays.asList(market("SHUT", "1", "00:00", "00:00"), late, market("BAD", "1", "", "")), "0");
        dashboard.setOnItemClickListener(reported::add);
        list.setAdapter(dashboard);
        assertEquals("Running", text(row(list, 1), R.id.availble));
        row(list, 2).findViewById(R.id.play).performClick();
        // set_list replaces the rows and rebinds them; the running market then shows the
        // playbutton icon.
        dashboard.set_list(Arrays.asList(late));
        assertEquals(R.drawable.playbutton, icon(row(list, 0)));

        GReferal adapter = new GReferal(screen, Arrays.asList(market("OPEN ALL DAY", "1", "00:00", "23:59"),
                market("SHUT", "1", "00:00", "00:00"), market("OFF", "0", "10:00", "12:00"), late, market("BAD", "1", "", "")), "0");
        adapter.setOnItemClickListener(reported::add);
        list.setAdapter(adapter);

        // GReferal words states its own way. An all-day market and LATE read Market is Running,
        // 00:00 to 00:00 reads Close For Today, and market_status 0 reads Holiday. Empty times
        // make BAD unplayable too.
        assertEquals("Market is Running", text(row(list, 0), R.id.availble));
        assertEquals("Close For Today", text(row(list, 1), R.id.availble));
        assertEquals("Holiday", text(row(list, 2), R.id.availble));
        assertEquals("Market is Running", text(row(list, 3), R.id.availble));
        row(list, 1).findViewById(R.id.play).performClick();
        row(list, 2).findViewById(R.id.play).performClick();
        row(list, 4).findViewById(R.id.play).performClick();
        assertEquals(Arrays.asList("BAD", "SHUT", "OFF", "BAD"), reported);
        // A running row starts NewGameFinal with the game name, the close time and disabled set to
        // enable.
        row(list, 0).findViewById(R.id.play).performClick();
        Intent play = nextStarted();
        assertEquals(NewGameFinal.class.getName(), play.getComponent().getClassName());
        assertEquals("OPEN ALL DAY", play.getStringExtra("gamename"));
        assertEquals("23:59", play.getStringExtra("closetime"));
        assertEquals("enable", play.getStringExtra("disabled"));
        adapter.set_list(Arrays.asList(late, late));
        assertEquals(R.drawable.playbutton, icon(row(list, 1)));
    }

    @Test
    public void passbookAndWalletRowsSignAndColourPaidAndReceived() {
        ZENVETECTimetable screen = Robolectric.buildActivity(ZENVETECTimetable.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The two entries differ in several fields (paid or received, withdraw or deposit). The
        // first shows as money out and the second as money in, with 950 and 1020 as the balances
        // before and after.
        List<PaymentResponseData> entries = Arrays.asList(
                new PaymentResponseData("50", "Bid", "01-03-2025", "10:00", "paid", "success", "withdraw", "1000", "950"),
                new PaymentResponseData("70", "Win", "02-03-2025", "11:00", "received", "success", "deposit", "950", "1020"));

        // PassbookAdapter prefixes the rupee sign. Money out is red, and money in gets a green
        // credit label.
        list.setAdapter(new PassbookAdapter(screen, entries));
        assertEquals("-₹50", text(row(list, 0), R.id.tvTransactionAmount));
        assertEquals(Color.parseColor("#ff0000"), ((TextView) row(list, 0).findViewById(R.id.tvTransactionAmount)).getCurrentTextColor());
        assertEquals("+₹70", text(row(list, 1), R.id.tvTransactionAmount));
        assertEquals(Color.parseColor("#4CAF50"), ((TextView) row(list, 1).findViewById(R.id.tvCredit)).getCurrentTextColor());
        assertEquals("Prev: ₹950", text(row(list, 1), R.id.tvPreviousBalance));
        assertEquals("Current Balence : ₹1020", text(row(list, 1), R.id.tvCurrentBalance));

        // WalletHistoryAdapter puts a space after the sign and colours money in #349738.
        WalletHistoryAdapter wallet = new WalletHistoryAdapter(screen, entries);
        list.setAdapter(wallet);
        assertEquals("- 50", text(row(list, 0), R.id.amount));
        assertEquals("+ 70", text(row(list, 1), R.id.amount));
        assertEquals(Color.parseColor("#349738"), ((TextView) row(list, 1).findViewById(R.id.amount)).getCurrentTextColor());
        // After the swap, row 1 holds the money-out entry and shows black text on a white card
        // with the button_design2 image background. Rebinding therefore resets colours left from
        // the money-in row.
        wallet.set_list(Arrays.asList(entries.get(1), entries.get(0)));
        assertEquals(Color.BLACK, ((TextView) row(list, 1).findViewById(R.id.amount)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((CardView) row(list, 1)).getCardBackgroundColor().getDefaultColor());
        assertEquals(R.drawable.button_design2, shadowOf(row(list, 1).findViewById(R.id.ximage).getBackground()).getCreatedFromResId());
    }

    @Test
    public void plainScreensShowTheirLayout() {
        // Each screen is built with no extras and no signed-in session, and must still show the
        // first child of its content frame. A failure names the screen by its simple class name.
        Class<?>[] screens = {bidd.class, activityfund.class, ZENVETECAddPoint.class, ZENVETECProfile.class, ZENVETECHowPlay.class,
                ZENVETECHistory.class, ZENVETECContactus.class, ZENVETECGaliDesawar.class, ZENVETECGameStage.class, NewGameFinal.class,
                wal.class, Mainpassbook.class};
        for (Class<?> screen : screens) {
            Activity shown = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            assertTrue(screen.getSimpleName(), ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0).isShown());
        }
    }
}
