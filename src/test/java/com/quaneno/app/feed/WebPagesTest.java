/*
 * Starts each web screen straight from an intent and checks it through Robolectric's WebView
 * shadow. The shadow records what was loaded but does not fetch pages or run scripts. Page events
 * are therefore driven by hand: the share test calls the WebViewClient's onLoadResource itself,
 * and the preview test calls the registered JavaScript bridge through reflection.
 */
package com.quaneno.app.feed;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.quaneno.app.R;
import com.quaneno.app.activity.LinkWebViewActivity;
import com.quaneno.app.activity.MainActivity;
import com.quaneno.app.activity.WebDataActivity;
import com.quaneno.app.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three web screens, each from an intent with the extras its callers give. */
public class WebPagesTest extends FeedTest {

    @Test
    public void linkPageLoadsThePartBeforeTheBarsAndGoesBack() {
        LinkWebViewActivity page = start(LinkWebViewActivity.class, new Intent(app, LinkWebViewActivity.class)
                .putExtra("linkUrl", "https://www.example.com/a.html||活动"));
        // Only the part before "||" is loaded, so a linkUrl ending in "||活动" loads the plain page
        // URL.
        assertEquals("https://www.example.com/a.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.back_normal).performClick();
        // The back button finishes the screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageOpensTheShareSheetWhenThePageAsksForIt() {
        user("13803000601", "曹子");
        WebViewActivity page = start(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("image_url", "https://www.example.com/news.html"));
        WebView web = page.findViewById(R.id.webview);
        assertEquals("https://www.example.com/news.html", shadowOf(web).getLastLoadedUrl());
        // A resource URL carrying type=share with a share URL, title and description asks the
        // screen for its share sheet.
        String share = "https://www.example.com/news.html?type=share&shareURL=https://www.example.com/s.html&shareTitle=T&shareDesc=D";
        web.loadUrl(share);
        // The shadow WebView fires no callbacks, so the client's hook is called with the same URL.
        shadowOf(web).getWebViewClient().onLoadResource(web, share);
        Dialog sheet = dialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.friends).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void articlePreviewShowsTheHtmlAndItsBridgeOpensMain() throws Exception {
        WebDataActivity page = start(WebDataActivity.class, new Intent(app, WebDataActivity.class)
                .putExtra("diarys", "<p>预览B11</p>"));
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.showdiarys));
        // Only the end of the loaded data is checked, so markup placed before the preview HTML is
        // allowed.
        assertTrue(web.getLastLoadDataWithBaseURL().data.endsWith("<p>预览B11</p>"));
        Object bridge = web.getJavascriptInterface("android");
        // The bridge's method is looked up at run time and made accessible before it is invoked.
        java.lang.reflect.Method call = bridge.getClass().getMethod("returnAndroid", String.class);
        call.setAccessible(true);
        call.invoke(bridge, "张三");
        assertEquals("张三", ShadowToast.getTextOfLatestToast());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The bridge toasts the name it is given and starts MainActivity with that name as "name".
        assertEquals("张三", main.getStringExtra("name"));
    }
}
