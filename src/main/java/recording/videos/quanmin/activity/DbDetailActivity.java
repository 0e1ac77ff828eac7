/*
 * Shows one DataModel entry as HTML in a web view, under a back button and the entry's title.
 * start puts the model into the intent under "model", and initViews reads it back and joins four
 * of its text fields into one HTML string. loadHtmlContent then rewrites that markup on a
 * background thread, so images fit the screen width and links lead nowhere. It posts the result
 * back to the UI thread, which hides the loading indicator and renders the page.
 */
package recording.videos.quanmin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.entity.DataModel;
import recording.videos.quanmin.view.ProgressWebView;

public class DbDetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_db;
    }

    private void loadHtmlContent(final String html) {
        showLoading("加载中...");
        // Parsing runs off the main thread, and views are touched only inside the Runnable posted
        // through topBar, which queues it on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(html);
                    Elements images = doc.getElementsByTag("img");
                    for (Element image : images) {
                        image.removeAttr("style");
                        // Dropping the inline style and setting width 100% with auto height makes
                        // every picture scale to the web view's width and keep its aspect ratio.
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        link.removeAttr("href");
                    }
                    // Jsoup.parse wraps the fragment in html, head and body tags, so the whole
                    // document is passed on.
                    final String s = doc.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }.start();
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        Intent intent = getIntent();
        // Expects a DataModel stored under the key "model", as start does.
        DataModel model = (DataModel) intent.getSerializableExtra("model");
        topBar.setTitle(model.title);

        // For example, content "<p>a</p>" and yi "b" give "<p>a</p>\nb\n" followed by zhu and
        // shang; a null field is joined in as the text "null".
        String html = model.content + "\n" + model.yi + "\n" + model.zhu + "\n" + model.shang;
        loadHtmlContent(html);
    }

    private void onBackClick(View v) {
        finish();
    }

    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, DbDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


}
