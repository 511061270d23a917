/*
 * Checks the dashboard screen against the server. Each test signs a new user in, changes the
 * server's JSON data, opens the screen with dashboard(), then reads views, stored preferences,
 * started intents, dialogs and toasts. Data changed before dashboard() is seen by the first load.
 * Data changed afterwards only shows once the screen loads again, which the pull-to-refresh test
 * relies on. Every test uses its own mobile number, and AppTest resets the server before each
 * test, so edits don't carry over.
 */
package com.zenvetec.laxmim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.zenvetec.laxmim.standin.StandInServer;
import com.zenvetec.laxmim.storage.ShareprefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The dashboard, from the Dashboard call of a signed-in user. */
public class DashboardTest extends AppTest {

    /**
     * Returns the market object inside the server's data itself, not a copy, so properties added
     * here are expected in the next Dashboard answer. An index past the end of the markets array
     * throws.
     */
    private static JsonObject market(int index) {
        return StandInServer.data().getAsJsonArray("markets").get(index).getAsJsonObject();
    }

    @Test
    public void dashboardShowsTheWalletMarketsSliderAndStoresTheSettings() throws Exception {
        signIn("9100000001");
        // A 23:59 close keeps market 0 open for the rest of the day, so row 0 reads Running and
        // its play button starts a game.
        market(0).addProperty("close_time", "23:59");
        // Opening and closing market 1 at 00:00 leaves it no open time today, so its row reads
        // Today Close and answers with the closed-market popup rather than a game.
        market(1).addProperty("open_time", "00:00");
        market(1).addProperty("close_time", "00:00");
        ZENVETECMain_Screen screen = dashboard();

        // Points, name and number come from the Dashboard answer for this user; Ravi is the name
        // AppTest.register signs up with.
        assertEquals("1000", text(screen.findViewById(android.R.id.content), R.id.points));
        assertEquals("Ravi", text(screen.getWindow().getDecorView(), R.id.names));
        assertEquals("9100000001", text(screen.getWindow().getDecorView(), R.id.numbers));
        assertEquals(StandInServer.data().get("notification").getAsString(), text(screen.findViewById(android.R.id.content), R.id.mtext));

        RecyclerView markets = screen.findViewById(R.id.recycler_view);
        assertEquals("Running", text(row(markets, 0), R.id.availble));
        assertEquals("Today Close", text(row(markets, 1), R.id.availble));
        // Row 4 is Holiday and named MAIN BAZAR from the server's unchanged data.
        assertEquals("Holiday", text(row(markets, 4), R.id.availble));
        assertEquals("MAIN BAZAR", text(row(markets, 4), R.id.gamename1));

        // Playing a row that is not running shows the popuuuuu overlay with that market's name. A
        // second such click, on row 1, replaces the name. Only the running row 0 starts
        // ZENVETECGameStage, with the game name and close time as extras.
        row(markets, 4).findViewById(R.id.play).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.popuuuuu).getVisibility());
        assertEquals("MAIN BAZAR", text(screen.findViewById(android.R.id.content), R.id.gamesss));
        row(markets, 1).findViewById(R.id.play).performClick();
        assertEquals(market(1).get("game_name").getAsString(), text(screen.findViewById(android.R.id.content), R.id.gamesss));
        row(markets, 0).findViewById(R.id.play).performClick();
        Intent game = nextStarted();
        assertEquals(ZENVETECGameStage.class.getName(), game.getComponent().getClassName());
        assertEquals(market(0).get("game_name").getAsString(), game.getStringExtra("gamename"));
        assertEquals("23:59", game.getStringExtra("closetime"));

        // The slider starts on the first slide. Moving the main looper's clock on by three seconds
        // must show the second, so slides change within three seconds.
        View slider = screen.findViewById(R.id.slider);
        String[] slides = {StandInServer.data().getAsJsonArray("slider").get(0).getAsString(), StandInServer.data().getAsJsonArray("slider").get(1).getAsString()};
        assertEquals(slides[0], text(slider, R.id.slidertext));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(slides[1], text(slider, R.id.slidertext));

        // The answer's settings are kept in preferences for other screens: the star11 rate, MW,
        // WOPEN, and all five markets under gamelist.
        assertEquals("95", ShareprefManager.getExamData("star11", context));
        assertEquals("500", ShareprefManager.getExamData("MW", context));
        assertEquals("10:00", ShareprefManager.getExamData("WOPEN", context));
        assertEquals(5, ShareprefManager.getDashboardList("gamelist", context).size());
        // With the data unchanged, neither the content popup nor the update banner shows; the next
        // test sets content and versions to show both.
        assertEquals(View.GONE, screen.findViewById(R.id.popup).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.updatediv).getVisibility());
    }

    @Test
    public void serverContentNoticeAndNewVersionShowAndTheUpdateDownloadsOnceAllowed() throws Exception {
        signIn("9100000002");
        // The content HTML is shown as plain text in the popup, and locals2 becomes a dialog's
        // message. Versions 1.2 shows the update banner.
        StandInServer.data().addProperty("content", "<b>Play fair</b>");
        StandInServer.data().addProperty("locals1", "Holiday Notice");
        StandInServer.data().addProperty("locals2", "Closed <b>today</b>");
        StandInServer.data().addProperty("versions", "1.2");
        ZENVETECMain_Screen screen = dashboard();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.popup).getVisibility());
        assertEquals("Play fair", text(screen.findViewById(R.id.popup), R.id.tv_message));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("Closed today", text(notice.getWindow().getDecorView(), android.R.id.message));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.updatediv).getVisibility());
        assertEquals("New Version is : 1.2", text(screen.findViewById(R.id.updatediv), R.id.updatetext2));

        // While the app may not install packages, the update button starts the unknown-sources
        // setting for a result. Even a RESULT_CANCELED answer lets the update go on once installs
        // are allowed, and it registers an exported download-complete receiver.
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(false);
        screen.findViewById(R.id.updatebutton).performClick();
        Intent allow = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(screen).receiveResult(allow, Activity.RESULT_CANCELED, null);
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // findFirst().get() throws when no receiver matches, so this also checks that a receiver
        // was registered.
        assertEquals(Context.RECEIVER_EXPORTED, shadowOf(context).getRegisteredReceivers().stream().filter(r -> r.intentFilter.matchAction(done.getAction())).findFirst().get().flags);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        assertFalse(shadowOf(context).hasReceiverForIntent(done));
    }

    @Test
    public void pullToRefreshLoadsAgain() throws Exception {
        signIn("9100000003");
        ZENVETECMain_Screen screen = dashboard();
        StandInServer.data().addProperty("notification", "Results at 5 PM");
        SwipeRefreshLayout pull = screen.findViewById(R.id.pullToRefresh);
        // SwipeRefreshLayout keeps its listener in the private mListener field with no getter.
        // Reflection reaches it so onRefresh runs as a pull gesture would. The notification
        // changed after the first load, so only a second Dashboard call can show it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        waitFor(() -> "Results at 5 PM".equals(text(screen.findViewById(android.R.id.content), R.id.mtext)));
    }

    @Test
    public void aStaleTokenAndLogoutClearTheSessionAndAnErrorReplyIsReported() throws Exception {
        signIn("9100000004");
        ZENVETECMain_Screen screen = dashboard();
        // section15 logs out: it clears the stored token and opens loginsnew.
        screen.findViewById(R.id.section15).performClick();
        assertEquals(loginsnew.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", ShareprefManager.getExamData("TOKEN", context));

        // A token the server doesn't know gets the Token Did Not Match reply. Both the token and
        // the username are then cleared, and loginsnew opens.
        ShareprefManager.setExamData("TOKEN", "stale", context);
        ShareprefManager.setExamData("USERNAME", "9100000004", context);
        dashboard();
        waitForToast("Token Did Not Match");
        assertEquals(loginsnew.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", ShareprefManager.getExamData("TOKEN", context));
        assertEquals("", ShareprefManager.getExamData("USERNAME", context));

        // With every call failing, the app reports No Internet connection. dashboard() still
        // returns, so the progress view is hidden on failure too.
        StandInServer.failCalls(true);
        dashboard();
        waitForToast("No Internet connection");
    }

    @Test
    public void everyDrawerItemAndButtonOpensItsScreen() throws Exception {
        signIn("9100000005");
        ZENVETECMain_Screen screen = dashboard();
        // Pairs a view id with the screen its click must start. nextStarted takes started intents
        // one at a time, so a click that started two screens would shift every later check. home
        // restarts the dashboard itself.
        Object[][] targets = {
                {R.id.b1, bidd.class}, {R.id.b2, Mainpassbook.class}, {R.id.b3, activityfund.class}, {R.id.b4, starlinegamerates.class},
                {R.id.section2, ZENVETECProfile.class}, {R.id.section3, Mainpassbook.class}, {R.id.section8, ZENVETECHistory.class},
                {R.id.section9, ZENVETECBank.class}, {R.id.section10, ZENVETECHowPlay.class}, {R.id.section11, ZENVETECContactus.class},
                {R.id.section12, starlinegamerates.class}, {R.id.section16, ZENVETECPassword.class}, {R.id.section24, Notification.class},
                {R.id.galidesawar, ZENVETECGaliDesawar.class}, {R.id.rules, activityfund.class}, {R.id.addmoney, ZENVETECAddPoint.class},
                {R.id.withdraw, ZENVETECWithdrawPoint.class}, {R.id.notifications, transfernotification.class},
                {R.id.gameRatess, starlinegamerates.class}, {R.id.yogesh, MainActivityZENVETECTransferPoint.class},
                {R.id.chartssss, webactivity.class}, {R.id.timetables, ZENVETECTimetable.class}, {R.id.home, ZENVETECMain_Screen.class}};
        for (Object[] target : targets) {
            screen.findViewById((int) target[0]).performClick();
            assertEquals(((Class<?>) target[1]).getName(), nextStarted().getComponent().getClassName());
        }
        // With only a browser installed and unresolvable starts throwing, the WhatsApp button must
        // still start a screen whose data has the server's WhatsApp number after +91.
        browserOnly();
        screen.findViewById(R.id.whatsapp).performClick();
        assertTrue(nextStarted().getDataString().contains("phone=+91" + StandInServer.data().get("whatsapp").getAsString()));
    }

    @Test
    public void languageCardsStoreThePickAndBackAsksFirst() throws Exception {
        signIn("9100000006");
        ZENVETECMain_Screen screen = dashboard();
        // The picked card turns #ED1C24, and continue stores 6 for tamil under language.
        screen.findViewById(R.id.tamil).performClick();
        assertEquals(Color.parseColor("#ED1C24"), ((ColorDrawable) screen.findViewById(R.id.tamil).getBackground()).getColor());
        screen.findViewById(R.id.continuee).performClick();
        assertEquals("6", ShareprefManager.getExamData("language", context));

        // Back on a fresh dashboard asks first in a dialog, and btn_yes finishes the screen.
        screen = dashboard();
        screen.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.btn_yes).performClick();
        assertTrue(screen.isFinishing());
    }
}
