/*
 * Tests the settings tab of MainActivity and the screens it opens: the personalised-ads switch,
 * the agreement and policy pages, the feedback card, the ICP page, AdviceActivity and the article
 * DetailActivity. It also tests the consent dialog of StartActivity. mine() opens MainActivity on
 * tab 6 and lays it out so that taps reach the buttons. Tests that need network answers either
 * route HTTP through their own MockWebServer as a proxy or use the shared config server. The
 * article test serves its page directly, then shuts the server down to force a failure.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kaiyun.hkaj.comg.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recording.videos.quanmin.activity.AdviceActivity;
import recording.videos.quanmin.activity.DetailActivity;
import recording.videos.quanmin.activity.IcpActivity;
import recording.videos.quanmin.activity.PrivacyActivity;
import recording.videos.quanmin.activity.StartActivity;
import recording.videos.quanmin.ad.AdSdkManager;
import recording.videos.quanmin.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String loaded(PrivacyActivity page) throws Exception {
        WebView web = page.findViewById(R.id.webView);
        // Polls until the page calls loadUrl, then returns that address.
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(6);
        TestSupport.layout(main);
        return main;
    }

    @Test
    public void personalAdsSwitchFlipsIconToastAndStoredChoice() {
        MainActivity main = mine();
        ImageView icon = main.findViewById(R.id.qib_user_notice);
        // The icon's drawable resource shows the state: open at the start, close after one tap,
        // open again after a second tap.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TestSupport.tap(icon);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        // The choice is read back through AdSdkManager, not only from the icon.
        assertFalse(AdSdkManager.isAdNoticeOpen());
        TestSupport.tap(icon);
        assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(AdSdkManager.isAdNoticeOpen());
    }

    @Test
    public void privacyPagesFallBackToTheBundledOneOrLoadTheServerPage() throws Exception {
        MockWebServer proxy = new MockWebServer();
        // Two answers in turn: a body with code 0 for the privacy page and a 500 status for the
        // agreement page. Both pages fall back to the bundled asset pages.
        proxy.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"policy not found\"}"));
        proxy.enqueue(new MockResponse().setResponseCode(500));
        proxy.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getPort()));
        MainActivity main = mine();
        TestSupport.tap(main.findViewById(R.id.qib_private));
        assertEquals("file:///android_asset/privacy_policy.html", loaded(TestSupport.next(main, PrivacyActivity.class)));
        TestSupport.tap(main.findViewById(R.id.qib_user));
        assertEquals("file:///android_asset/user_agreement.html", loaded(TestSupport.next(main, PrivacyActivity.class)));
        proxy.shutdown();

        // Once the config server is answering, the same two taps load the server's pages instead.
        TestSupport.useConfigServer();
        TestSupport.tap(main.findViewById(R.id.qib_user));
        assertEquals("http://policy-server.example/m/user.html", loaded(TestSupport.next(main, PrivacyActivity.class)));
        TestSupport.tap(main.findViewById(R.id.qib_private));
        assertEquals("http://policy-server.example/m/privacy.html", loaded(TestSupport.next(main, PrivacyActivity.class)));
    }

    @Test
    public void consentDialogLinksOpenTheAgreementAndThePolicy() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // A fresh StartActivity shows the consent dialog, since no agreement is stored yet.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The spans come back in text order: the first link opens type 1, the agreement, and the
        // second opens type 0, the policy.
        links[0].onClick(message);
        assertEquals(1, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void feedbackCardOpensRefusesBlankAndClosesOnSubmit() {
        MainActivity main = mine();
        View card = main.findViewById(R.id.cl_advice);
        // The card starts hidden, and tapping qib_advice shows it.
        TestSupport.tap(main.findViewById(R.id.qib_advice));
        TestSupport.layout(main);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Submitting with nothing typed shows a dialog asking for more words, which 确定 dismisses.
        TestSupport.tap(main.findViewById(R.id.qib_submit));
        assertNotNull(TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请多写几个字呗~"));
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) main.findViewById(R.id.et_des)).setText("希望增加更多宋词");
        TestSupport.tap(main.findViewById(R.id.qib_submit));
        // After a filled submit is confirmed, the text is cleared and the card is hidden again.
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestSupport.layout(main);
        assertEquals("", ((EditText) main.findViewById(R.id.et_des)).getText().toString());
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void icpPageLoadsItsAddressAndBackGoesBackInHistoryFirst() {
        MainActivity main = mine();
        TestSupport.tap(main.findViewById(R.id.tv_icp));
        IcpActivity icp = TestSupport.next(main, IcpActivity.class);
        WebView web = icp.findViewById(R.id.webView);
        assertEquals(icp.getString(R.string.icp_url), shadowOf(web).getLastLoadedUrl());
        // While the WebView can go back, the top bar's right button steps back in history and
        // keeps the screen open. Once it cannot, the same button finishes the activity.
        shadowOf(web).setCanGoBack(true);
        TestSupport.tap(icp.findViewById(R.id.top_bar_right_image));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(icp.isFinishing());
        shadowOf(web).setCanGoBack(false);
        TestSupport.tap(icp.findViewById(R.id.top_bar_right_image));
        assertTrue(icp.isFinishing());
    }

    @Test
    public void adviceNeedsDescriptionOrContact() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // With both the description and the contact empty, submit only shows a toast. Filling the
        // contact alone is enough to submit and finish.
        TestSupport.tap(advice.findViewById(R.id.btnSubmit));
        assertEquals("未输入反馈建议及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.edit_phone)).setText("13800000000");
        TestSupport.layout(advice);
        TestSupport.tap(advice.findViewById(R.id.btnSubmit));
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }

    private static DetailActivity article(String url) {
        // The article goes in as the "model" extra, holding a title, an empty second value and the
        // page address.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("model", new ArticleModel("静夜思", "", url));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void articleShowsOnlyItsContentOrAsksToRetry() throws Exception {
        MockWebServer site = new MockWebServer();
        site.enqueue(new MockResponse().setBody("<html><body><h1>站点</h1><div class=\"single-content\"><p>床前明月光</p>"
                + "<a href=\"/x\">链接</a><div class=\"reply-read\">回复可见</div></div></body></html>"));
        site.start();
        DetailActivity detail = article(site.url("/a.html").toString());
        WebView web = detail.findViewById(R.id.webView);
        TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("床前明月光"));
        assertFalse(html.contains("站点") || html.contains("回复可见") || html.contains("href"));
        // The address is taken before shutdown, so the second article points at a server that no
        // longer answers, and the screen must show its retry toast.
        String gone = site.url("/b.html").toString();
        site.shutdown();

        article(gone);
        TestSupport.waitFor(() -> "加载失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
