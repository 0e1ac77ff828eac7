/*
 * Shows either the privacy policy or the user agreement in a WebView. initData sets up the
 * WebView, picks the document from the "type" extra and starts a request for its page. A success
 * code loads the returned remote page, while any other code or a request error loads a bundled
 * HTML asset instead. After each page finishes loading, the company name and app name are pushed
 * into it through two JavaScript calls.
 */
package recording.videos.quanmin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import io.reactivex.rxjava3.observers.DisposableObserver;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.base.BaseActivity;
import recording.videos.quanmin.entity.ApiConfig;
import recording.videos.quanmin.entity.ChannelIdConfig;
import recording.videos.quanmin.entity.PolicyInfoModel;
import recording.videos.quanmin.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Requests the privacy page using the app id and the channel id. A loading dialog covers the
     * request and is hidden on every outcome.
     */
    private void loadPrivacyPolicy() {
        // 请求隐私政策接口
        showLoading("加载中...");
        RxHttpFormParam post = RxHttp.postForm(ApiConfig.getPolicyInfo);
        post.add("umengid", "kaiyun.hkaj.comg");
        post.add("channelId", ChannelIdConfig.getValue());
        post.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        // hideLoading also runs in onComplete(), so it may be called twice for one
                        // request.
                        hideLoading();
                        if (model.getCode() == PolicyModel.SUCCESSCODE) {
                            // The remote address is a fixed prefix plus the pageUrl from the
                            // reply's obj.
                            webView.loadUrl("http://policy-server.example/m/" + model.getObj().getPageUrl());
                        } else {
                            // The bundled copy means a non-success code still shows a document.
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    /**
     * Same as loadPrivacyPolicy except for the umengid value sent and the bundled fallback file.
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam post = RxHttp.postForm(ApiConfig.getPolicyInfo);
        post.add("umengid", "kaiyun.hkaj.comg.UserRule");
        post.add("channelId", ChannelIdConfig.getValue());
        post.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        hideLoading();
                        if (model.getCode() == PolicyModel.SUCCESSCODE) {
                            webView.loadUrl("http://policy-server.example/m/" + model.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }
                });
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * type 0 opens the privacy policy, and any other value opens the user agreement, matching the
     * default of 0 read in initData.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript is enabled before anything loads because onPageFinished calls page functions
        // through evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The client is set before the request starts, so the first page loaded, remote or
        // bundled, already gets the name injection.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // setCompany and textModify must exist in the loaded page, and the empty callbacks
                // ignore their results. Each name is placed between single quotes inside the
                // script text.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
            }
        });
        if (type == 0) {
            this.topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            this.topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        this.topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
    }

}
