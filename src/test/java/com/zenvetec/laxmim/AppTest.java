package com.zenvetec.laxmim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.zenvetec.laxmim.api.RetrofitClient;
import com.zenvetec.laxmim.api.api;
import com.zenvetec.laxmim.model.LoginResponse;
import com.zenvetec.laxmim.model.Login_SendData;
import com.zenvetec.laxmim.model.Registration_SendData;
import com.zenvetec.laxmim.standin.StandInServer;
import com.zenvetec.laxmim.storage.ShareprefManager;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Runs each test against a fresh stand-in server; the app's answers arrive on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application context;
    protected final api server = RetrofitClient.getRetrofit().create(api.class);

    @Before
    public void startServer() {
        context = RuntimeEnvironment.getApplication();
        StandInServer.ensureRunning();
        StandInServer.reset();
    }

    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until every call the app made has its answer handled on the main looper. */
    protected static void settle() {
        OkHttpClient http = (OkHttpClient) RetrofitClient.getRetrofit().callFactory();
        waitFor(() -> http.dispatcher().runningCallsCount() == 0);
        idle();
    }

    protected static void waitForToast(String expected) {
        for (int i = 0; i < 400 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** Logs in again by code through the server, as the login screen does. */
    protected LoginResponse loginAgain(String mobile) throws Exception {
        server.LOGIN_RESPONSE_CALL(new Login_SendData(mobile, "", "laxmim", "", "")).execute();
        return server.LOGIN_RESPONSE_CALL(new Login_SendData(mobile, StandInServer.code(mobile), "laxmim", "", "")).execute().body();
    }

    /** Opens the dashboard (notifications allowed earlier) and waits until the server's answer is shown and stored. */
    protected ZENVETECMain_Screen dashboard() {
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ZENVETECMain_Screen screen = Robolectric.buildActivity(ZENVETECMain_Screen.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.progress).getVisibility() == View.GONE);
        return screen;
    }

    /** Lays a list out whole and gives the row at that position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types into a field as a user does: the field has the focus first. */
    protected static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    /** A browser and no WhatsApp app; as on a phone, starting a screen that no app takes throws. */
    protected void browserOnly() throws Exception {
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(context).checkActivities(true);
    }

    /** The next screen the app started, waiting for it if it comes from a server answer. */
    protected Intent nextStarted() {
        waitFor(() -> shadowOf(context).peekNextStartedActivity() != null);
        return shadowOf(context).getNextStartedActivity();
    }

    protected String register(String mobile) throws Exception {
        return server.REGISTRATION_RESPONSE_CALL(new Registration_SendData("Ravi", mobile, "", "", "pass1", "laxmim", "", "", "")).execute().body().getToken();
    }

    /** Signs a new user up through the server and stores the session as the sign-up screen does. */
    protected String signIn(String mobile) throws Exception {
        String token = register(mobile);
        ShareprefManager.setExamData("TOKEN", token, context);
        ShareprefManager.setExamData("USERNAME", mobile, context);
        return token;
    }
}
