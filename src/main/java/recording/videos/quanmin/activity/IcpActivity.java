/*
 * Opens the page whose address is stored in the string resource icp_url, inside a web view. The
 * top bar is titled and its back button steps through the page history. initViews caches the
 * view's WebSettings in settings, lets configureWebSettings enable JavaScript, DOM storage, zoom
 * and uncached loading, attaches a default WebChromeClient and only then loads the URL. That order
 * lets the first request already use those settings.
 */
package recording.videos.quanmin.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.App;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.view.ProgressWebView;

public class IcpActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    private WebSettings settings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.top_bar_right_image).setOnClickListener(v -> onBackClick(v));
        // The method exists only from API 21, hence the check. It makes the web view draw the
        // whole page rather than just the visible part.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        // configureWebSettings reads this field, so it has to be set before that call.
        settings = webView.getSettings();
        configureWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(App.getContext().getString(R.string.icp_url));
    }

    private void configureWebSettings() {
        settings.setDefaultTextEncodingName("UTF-8");//设置字符集
        settings.setUserAgentString("User-Agent:Android");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        // LOAD_NO_CACHE makes every load go to the network and ignore cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setSavePassword(true);
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);//支持手势缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
    }



    private void onBackClick(View v) {
        doOnBackPressed();
    }

    /**
     * The top-bar back button ends up here. While the web view has history it goes back one page,
     * and only on the first page does it close the activity.
     */
    @Override
    protected void doOnBackPressed() {
        super.doOnBackPressed();
        if (webView != null && webView.canGoBack())
            webView.goBack();
        else
            finish();
    }
}
