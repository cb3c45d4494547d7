package com.quaneno.app.support;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quaneno.app.R;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.okhttp.BaseOkHttpClient;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.weigan.loopview.LoopView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the app runs under Robolectric against stubs/server, started in this
 * JVM; replies arrive on the main looper, which {@link #waitUntil} runs. Helpers to start screens,
 * read list rows, and tap dialogs and pickers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final OkHttpClient HTTP = new OkHttpClient();
    protected Application app;
    protected String server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots of the first test's storage folder; each test has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (replies come back on it), or fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until no request of the app is in flight and every reply has been handled. */
    public static void settle() {
        waitUntil(() -> inFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static int inFlight() {
        try {
            Field client = BaseOkHttpClient.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Points the app at a port where no server listens; TestServer.start() points it back. */
    protected static void offline() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(TestServer.PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Calls the server as the app does (form POST to /index.php/api/path) and returns its reply. */
    protected JSONObject post(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server + "/index.php/api/" + path).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a user in on the server by phone and stores the session as LoginActivity does. */
    protected JSONObject signIn(String phone) {
        post("Sms/single_sms", "telephone", phone);
        JSONObject data = post("User/login", "telephone_prefix", "86", "telephone", phone,
                "code", TestServer.smsCode(phone)).getJSONObject("data");
        SharedPreferencesUtils.setParam(app, "token", data.getString("token"));
        SharedPreferencesUtils.setParam(app, "userid", data.getString("id"));
        SharedPreferencesUtils.setParam(app, "accid", data.getString("yunxin_accid"));
        SharedPreferencesUtils.setParam(app, "acctoken", data.getString("yunxin_token"));
        SharedPreferencesUtils.setParam(app, "name", data.getString("name"));
        SharedPreferencesUtils.setParam(app, "avatar", data.getString("avatar"));
        return data;
    }

    /** A signed-in user whose profile is complete (name, company, position, city). */
    protected JSONObject signInComplete(String phone, String name) {
        JSONObject data = signIn(phone);
        post("user/getinformation", "token", data.getString("token"), "name", name, "sex", "1",
                "cityid", "101", "companyname", "全诺科技", "companyposition", "经理", "labels", "2");
        SharedPreferencesUtils.setParam(app, "name", name);
        return data;
    }

    /** The activity the app asked to start last, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Publishes a post (dynamic) as the user of the token; returns its id. */
    protected String addDynamic(String token, String content, String picture) {
        return post("Dynamic/add_dynamic", "token", token, "content", content, "picture", picture)
                .getJSONObject("data").getString("id");
    }

    /** Starts the screen with the intent (null: none) through its whole start, and waits for its first replies. */
    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return a;
    }

    /** Starts the screen the app asked to start last, with its intent (checks its class). */
    protected <A extends Activity> A started(Class<A> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Taps the view and starts the screen it asked for. */
    protected <A extends Activity> A tapToStart(View view, Class<A> screen) {
        view.performClick();
        return started(screen);
    }

    /** Taps the view and checks the app asked for that screen with that extra (null: any); returns the intent. */
    protected Intent tapOpens(View view, Class<?> screen, String extra, String value) {
        view.performClick();
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, next.getStringExtra(extra));
        }
        return next;
    }

    /** Starts MainActivity and taps the tab's radio button (what the first tab opened is dropped). */
    protected MainActivity mainOnTab(int radio) {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(radio).performClick();
        waitUntil(() -> true);
        while (nextStarted() != null) {
            // drop what the first tab opened
        }
        return main;
    }

    /** The view of the screen's fragment of that type. */
    protected static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper and lays the view out on a phone-sized screen (rows of a RecyclerView appear). */
    protected static void layout(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The row at the adapter position, scrolled to and laid out, or null. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Waits until the list has the number of rows. */
    protected static void waitForRows(RecyclerView rv, int n) {
        waitUntil(() -> count(rv) == n);
    }

    /** The first row whose visible text contains text, or null. */
    protected static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < count(rv); i++) {
            View row = row(rv, i);
            if (row != null && texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Waits for a row whose visible text contains text (replies arrive on the main looper) and returns it. */
    protected static View waitForRow(RecyclerView rv, String text) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = rowWith(rv, text)) != null);
        return found[0];
    }

    /** The text of every visible TextView in the tree, each followed by "|". */
    protected static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The resource the view's background was drawn from. */
    protected static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The visible TextView of the tree showing exactly the text, or null. */
    protected static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = withText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps the visible TextView of the tree showing exactly the text (fails when there is none). */
    protected static boolean tapText(View root, String text) {
        TextView view = withText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        return view.performClick();
    }

    /** The dialog shown last. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the item or button of the latest dialog showing the text (an action sheet, an alert). */
    protected static boolean tapInDialog(String text) {
        return tapText(dialog().getWindow().getDecorView(), text);
    }

    /** Types the text into the field of the latest dialog and taps its button. */
    protected static void typeInDialog(int field, int button, String text) {
        ((EditText) dialog().findViewById(field)).setText(text);
        dialog().findViewById(button).performClick();
    }

    /** Turns the wheel to the item once the wheel has it (a wheel already on it is not touched). */
    protected static void turn(LoopView wheel, String item) {
        waitUntil(() -> wheel.getItems().contains(item));
        if (wheel.getSelectedItem() != wheel.getItems().indexOf(item)) {
            wheel.setCurrentPosition(wheel.getItems().indexOf(item));
        }
    }

    /**
     * In the city picker shown last: turns to the province, then to its city, and confirms. A
     * wheel that opens on the item is confirmed as it is, unscrolled.
     */
    protected static void pickCity(String province, String city) {
        Dialog picker = dialog();
        settle();
        turn(picker.findViewById(R.id.loopView_city), province);
        settle();
        turn(picker.findViewById(R.id.loopView_home), city);
        picker.findViewById(R.id.picker_yes).performClick();
    }

    /**
     * After a tap that opened the picture sheet: picks from the album, and the crop either
     * returns its picture (the screen uploads it) or is cancelled. Returns the album intent.
     */
    protected static Intent pickAndCrop(Activity screen, boolean cropped) throws Exception {
        ShadowActivity sa = shadowOf(screen);
        tapInDialog("从相册选取");
        Intent pick = sa.getNextStartedActivityForResult().intent;
        sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = sa.getNextStartedActivityForResult().intent;
        if (cropped) {
            File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            Files.write(out.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        sa.receiveResult(crop, cropped ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
        return pick;
    }
}
