/*
 * Downloads the article at the URL of the ArticleModel passed under "model" and shows a cleaned
 * part of it in a web view, under a fixed title. loadArticle fetches and parses the page on a
 * background thread and keeps only the elements of class single-content. Before taking their
 * markup, it resizes every image to the screen width, removes link targets and deletes the
 * reply-read blocks. Either the markup or, on an I/O failure, an error tip is then posted back to
 * the UI thread.
 */
package recording.videos.quanmin.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import kaiyun.hkaj.comg.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.entity.ArticleModel;
import recording.videos.quanmin.view.ProgressWebView;

public class DetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    private void loadArticle(final String url) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                //先在线程里加载数据
                try {
                    Document doc = Jsoup.connect(url).get();
                    // Selecting first is fine because Elements holds live nodes, so the image,
                    // link and reply-read edits made after this line still show up in
                    // elements.html().
                    Elements elements = doc.getElementsByClass("single-content");
                    Elements images = doc.getElementsByTag("img");
                    for (Element image : images) {
                        image.removeAttr("style");
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = doc.getElementsByTag("a");
                    for (Element link : links) {
                        link.removeAttr("href");
                    }
                    Elements readLink = doc.getElementsByClass("reply-read");
                    if (readLink != null) {
                        // remove detaches each matched node from its parent, so a reply-read block
                        // inside single-content disappears from the markup taken next.
                        readLink.remove();
                    }
                    // This joins the inner HTML of all single-content elements; if the page has
                    // none, the string is empty and the web view shows a blank page.
                    final String s = elements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                        }
                    });

                } catch (IOException e) {
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showErrorTip(topBar, "加载失败，请重试！");
                        }
                    });

                }

            }
        }.start();
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        Intent intent = getIntent();
        ArticleModel model = (ArticleModel) intent.getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(model.url);
    }

    private void onBackClick(View v) {
        finish();
    }


}
