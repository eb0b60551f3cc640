/*
 * Covers the web page screen: how its URL is built from the from extra, back navigation through
 * the web history, and the share dialog's actions. It also covers collecting and the object the
 * page registers for its scripts under the name android. Server state is checked over plain HTTP
 * with call, which posts a one-field JSON body to an app/ endpoint and parses the JSON reply.
 * transfers reads an article's share count this way, and share opens the dialog, waiting past any
 * progress dialog.
 */
package com.fl.bhl.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.DeviceUtils;
import com.fl.bhl.app.view.activity.LoginActivity;
import com.fl.bhl.app.view.activity.MineActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page, its share dialog, collecting and the page's script bridge. */
public class WebTest extends AppTestBase {

    @Test
    public void pageShowsItsTitleAndBackWalksTheHistory() {
        WebviewActivity page = start(WebviewActivity.class, new Intent().putExtra("from", "xieyi"));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webview));
        String first = server.baseUrl() + "consult/html/sunProtocol.html";
        assertEquals(first, web.getLastLoadedUrl());
        // The title arrives wrapped in quotes, and the screen shows it without them.
        web.getWebChromeClient().onReceivedTitle(page.findViewById(R.id.webview), "\"用户协议\"");
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title)).getText().toString());

        // the page's own navigation, as the web engine records it
        web.pushEntryToHistory(first);
        web.pushEntryToHistory(server.baseUrl() + "article/n01.html?id=n01");
        page.findViewById(R.id.iv_back).performClick();
        assertEquals(first, ((WebView) page.findViewById(R.id.webview)).getUrl());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        WebviewActivity keyed = start(WebviewActivity.class, new Intent().putExtra("from", "xieyi"));
        WebView view = keyed.findViewById(R.id.webview);
        shadowOf(view).pushEntryToHistory(first);
        shadowOf(view).pushEntryToHistory(server.baseUrl() + "article/n02.html?id=n02");
        // The back key follows the same rule and reports the event as handled while it goes back.
        assertTrue(keyed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(first, view.getUrl());
        keyed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(keyed.isFinishing());
    }

    @Test
    public void urlIsBuiltForEachFrom() {
        signIn();
        String base = server.baseUrl();
        String article = base + "article/n01.html?id=n01";
        // A news page for a signed-in user appends userId, deviceId and token after the article's
        // own query, and shows the share button.
        assertEquals(article + "&userId=1&deviceId=" + DeviceUtils.getDeviceId() + "&token=t", loaded("news", article, "n01", true));
        // The ad source loads the given URL unchanged and hides the share button.
        assertEquals(article, loaded("guanggao", article, "", false));
        // xieyi loads the agreement page even though no url was given.
        assertEquals(base + "consult/html/sunProtocol.html", loaded("xieyi", null, null, false));
        // Card and loan pages append their id, then user_id and user_phone, to the base URL passed
        // in, which already ends in a question mark.
        assertEquals(base + "consult/html/cardDetail.html?cardId=k01&user_id=1&user_phone=13800000000",
                loaded("card", base + "consult/html/cardDetail.html?", "k01", false));
        assertEquals(base + "consult/html/chanpinxiangqing.html?id=l01&user_id=1&user_phone=13800000000",
                loaded("daikuan", base + "consult/html/chanpinxiangqing.html?", "l01", false));
        // An unlisted from value loads this fixed path with placeholder query values.
        assertEquals(base + "/bankcard/account.html?token=YOUR_TOKEN&id=YOUR_ACCOUNT_ID&deviceId=YOUR_DEVICE_ID",
                loaded("other", null, null, false));
    }

    @Test
    public void shareDialogSharesCountsForwardsCopiesAndReports() throws Exception {
        WebviewActivity page = news("n02");
        // The first two share targets are not installed on the test device, so each shows the same
        // toast, closes the dialog and starts nothing.
        for (int id : new int[]{R.id.layout_weChat, R.id.layout_circle}) {
            Dialog dialog = share(page);
            // Reset so that the toast checked comes from this tap and not from an earlier one.
            ShadowToast.reset();
            dialog.findViewById(id).performClick();
            assertEquals("请您先安装微信客户端！", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            assertNull(next(page));
        }
        int shared = 0;
        // The other three targets go through the system chooser, which wraps a send Intent whose
        // text holds the article link.
        for (int id : new int[]{R.id.layout_weibo, R.id.layout_qq, R.id.layout_qz}) {
            Dialog dialog = share(page);
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
            Intent chooser = next(page);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(server.baseUrl() + "article/n02.html?id=n02"));
            // Each share must raise the server's count by one, to 1, 2 and then 3; the copy is
            // what the lambda captures.
            int count = ++shared;
            waitFor(() -> transfers("n02") == count);
        }

        Dialog copy = share(page);
        copy.findViewById(R.id.layout_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("the share link, not the page's own address", server.baseUrl() + "article/n02.html?id=n02", clipboard.getText().toString());
        assertFalse(copy.isShowing());
        Dialog report = share(page);
        report.findViewById(R.id.layout_report).performClick();
        assertFalse(report.isShowing());
        // Copy and report do not count as shares, so the count stays at three.
        assertEquals(3, transfers("n02"));
    }

    @Test
    public void collectFlipsTheLabelWhenSignedInElseOpensLogin() throws Exception {
        WebviewActivity guest = news("n02");
        Dialog dialog = share(guest);
        dialog.findViewById(R.id.layout_collect).performClick();
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());
        assertFalse(dialog.isShowing());
        // The collection list for an empty user stays empty, so the guest tap sent nothing.
        assertEquals("nothing sent", 0, call("getArticleListByUserId", "userId", "").getAsJsonArray("data").size());

        signIn();
        WebviewActivity page = news("n02");
        // Each step gives the label the next dialog must show, then the toast expected after
        // tapping it. The third step only checks that the label is back, with no tap.
        for (String[] step : new String[][]{{"收藏", "收藏成功"}, {"已收藏", "取消收藏成功"}, {"收藏", null}}) {
            Dialog share = share(page);
            assertEquals(step[0], ((TextView) share.findViewById(R.id.tv_collect)).getText().toString());
            if (step[1] != null) {
                share.findViewById(R.id.layout_collect).performClick();
                // The dialog closes only after the server answers, so the toast is read after
                // that.
                waitFor(() -> !share.isShowing());
                assertEquals(step[1], ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void pageScriptBridgeSharesToWeChatAndOpensTheAuthor() throws Exception {
        WebviewActivity page = news("n02");
        // Its methods are called by reflection, with the same names and arguments the page's
        // script would use.
        Object android = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("android");
        // The JSON the page would pass for a share: title, description, link and an empty logo.
        String share = "{\"title\":\"t\",\"desc\":\"d\",\"url\":\"" + server.baseUrl() + "article/n02.html?id=n02\",\"logo\":\"\"}";
        for (String name : new String[]{"wecat", "circle"}) {
            ShadowToast.reset();
            Method method = android.getClass().getMethod(name, String.class);
            method.invoke(android, share);
            assertEquals("请您先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        }
        assertNull(next(page));
        // jump takes no argument and opens the author's screen with the arcid given to news, here
        // a2.
        android.getClass().getMethod("jump").invoke(android);
        Intent author = next(page);
        assertEquals(MineActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("a2", author.getStringExtra("id"));
    }

    /** The news page as the news list opens it. */
    private static WebviewActivity news(String id) {
        // The arcid extra is the author id that the script bridge's jump passes on.
        return start(WebviewActivity.class, new Intent().putExtra("from", "news").putExtra("id", id).putExtra("arcid", "a2")
                .putExtra("url", Contants.baseUrl + "article/" + id + ".html?id=" + id));
    }

    /** Taps 分享 and returns the dialog it opens once the server answered. */
    private static Dialog share(WebviewActivity page) {
        // Keeping the previous dialog lets the wait tell the new share dialog apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.tankuang).performClick();
        // A progress dialog shows while the server is asked, so the wait skips past it to the
        // share dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    private String loaded(String from, String url, String id, boolean shareShown) {
        WebviewActivity page = start(WebviewActivity.class, new Intent().putExtra("from", from).putExtra("url", url).putExtra("id", id));
        // The from value is the assertion message, so a failure names the case.
        assertEquals(from, shareShown, page.findViewById(R.id.tankuang).getVisibility() == View.VISIBLE);
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Searches the list for category tj and returns that article's transferNum, or -1 when the id
     * is not in it.
     */
    private int transfers(String id) throws Exception {
        for (JsonElement a : call("getArticleList", "categoryId", "tj").getAsJsonArray("data")) {
            if (a.getAsJsonObject().get("id").getAsString().equals(id)) {
                return a.getAsJsonObject().get("transferNum").getAsInt();
            }
        }
        return -1;
    }

    private JsonObject call(String name, String key, String value) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/" + name).openConnection();
        // With output enabled, writing the body turns the request into a POST.
        c.setDoOutput(true);
        JsonObject q = new JsonObject();
        q.addProperty(key, value);
        try (OutputStream out = c.getOutputStream()) {
            // The stream is closed before the reply is read, which ends the request body.
            out.write(q.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the reply as UTF-8 JSON with an object at its top; an error status makes
        // getInputStream throw instead.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
