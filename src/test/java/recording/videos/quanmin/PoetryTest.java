/*
 * Covers the poetry screens and the DataRepository queries behind them: the dynasty tiles on the
 * home tab, the lesson tab's featured rows, course list and poet lists, and the poet search
 * dialog. The helpers list and webHtml poll because the lists and detail pages are filled
 * asynchronously. Each test walks from MainActivity through the started activities, taking the
 * next recorded start from the current screen each time.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Method;
import java.util.List;

import kaiyun.hkaj.comg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recording.videos.quanmin.activity.DbDetailActivity;
import recording.videos.quanmin.activity.SearchActivity;
import recording.videos.quanmin.activity.SearchGameActivity;
import recording.videos.quanmin.activity.ShowDetailActivity;
import recording.videos.quanmin.activity.TypesActivity;
import recording.videos.quanmin.alarm.DataRepository;
import recording.videos.quanmin.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class PoetryTest {

    private static RecyclerView list(android.app.Activity activity) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Returns only after the adapter holds at least one row, since the data arrives after the
        // screen is set up.
        TestSupport.waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0);
        return rv;
    }

    private static String webHtml(DbDetailActivity detail) throws Exception {
        // Waits for the detail screen to call loadDataWithBaseURL, then returns the HTML it
        // passed.
        TestSupport.waitFor(() -> shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void dynastyTileListsThatDynastyAndOpensThePoem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.funList);
        // Tile 1 is the 宋代 tile, and the detail page of its first poem names that dynasty.
        TestSupport.row(main, tiles, 1).performClick();
        SearchActivity search = TestSupport.next(main, SearchActivity.class);
        RecyclerView rv = list(search);
        TestSupport.row(search, rv, 0).performClick();
        ShowDetailActivity detail = TestSupport.next(search, ShowDetailActivity.class);
        assertEquals("朝代：宋代", ((TextView) detail.findViewById(R.id.tv_locationName)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().length() > 0);
    }

    @Test
    public void everyDynastyTileHasPoems() {
        for (String dynasty : new String[]{"唐代", "宋代", "明代", "两汉", "先秦", "近代", "隋代", "五代"}) {
            List<DataModel> rows = DataRepository.queryByDynasty(dynasty);
            // Each dynasty tile's name must match at least one row, and the chaodai of the first
            // row must equal the name exactly.
            assertTrue(dynasty, rows.size() > 0);
            assertEquals(dynasty, rows.get(0).chaodai);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void poemQueriesCloseTheDatabasesTheyOpen() throws Exception {
        // Every query kind runs once before the check.
        DataRepository.getAllData();
        DataRepository.queryByCategory("唐诗");
        DataRepository.queryByAuthor("李白");
        DataRepository.queryByDynasty("唐代");
        // The framework's own list of databases that are still open.
        Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        // getActiveDatabases is not public, so it is made accessible and invoked with a null
        // receiver as a static method.
        active.setAccessible(true);
        for (SQLiteDatabase db : (List<SQLiteDatabase>) active.invoke(null)) {
            // Any open database whose path ends in data.db means a query left its connection open.
            assertFalse(db.getPath(), db.getPath().endsWith("data.db"));
        }
    }

    @Test
    public void lessonsOpenFeaturedRowsCoursesAndPoets() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(1);
        RecyclerView featured = list(main);
        // The lesson tab shows exactly four featured rows. The first opens a detail page whose
        // HTML contains paragraph tags.
        assertEquals(4, featured.getAdapter().getItemCount());
        TestSupport.row(main, featured, 0).performClick();
        assertTrue(webHtml(TestSupport.next(main, DbDetailActivity.class)).contains("<p>"));

        main.findViewById(R.id.qib1).performClick();
        TypesActivity types = TestSupport.next(main, TypesActivity.class);
        RecyclerView courses = list(types);
        assertEquals(20, courses.getAdapter().getItemCount());
        // The course row's start button, not the row itself, opens the detail page.
        TestSupport.row(types, courses, 0).findViewById(R.id.qib_start).performClick();
        assertNotNull(webHtml(TestSupport.next(types, DbDetailActivity.class)));

        // Both qib4 and qib5 open SearchGameActivity. qib4's list has 20 rows, and the first row
        // of qib5's list opens a non-empty detail page.
        main.findViewById(R.id.qib4).performClick();
        assertEquals(20, list(TestSupport.next(main, SearchGameActivity.class)).getAdapter().getItemCount());
        main.findViewById(R.id.qib5).performClick();
        SearchGameActivity libai = TestSupport.next(main, SearchGameActivity.class);
        TestSupport.row(libai, list(libai), 0).performClick();
        assertTrue(webHtml(TestSupport.next(libai, DbDetailActivity.class)).length() > 0);
    }

    private static Dialog search(MainActivity main, String poet) {
        // qib3 opens the poet search dialog. The query goes into the dialog's edit field and 搜索
        // submits it.
        main.findViewById(R.id.qib3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) TestSupport.find(dialog.getWindow().getDecorView(), null)).setText(poet);
        TestSupport.click(dialog.getWindow().getDecorView(), "搜索");
        return dialog;
    }

    @Test
    public void poetSearchRefusesEmptyInputAndShowsEmptyLayoutForUnknownPoet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(1);
        // An empty query only shows a toast, and after a layout pass no activity start has been
        // recorded.
        search(main, "");
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
        TestSupport.layout(main);
        assertEquals(null, shadowOf(main).peekNextStartedActivity());

        search(main, "杜甫");
        SearchGameActivity found = TestSupport.next(main, SearchGameActivity.class);
        // Every row of the result list must have 杜甫 as its zuo field.
        for (Object row : ((BaseQuickAdapter<?, ?>) list(found).getAdapter()).getData()) {
            assertEquals("杜甫", ((DataModel) row).zuo);
        }

        search(main, "无名氏");
        SearchGameActivity none = TestSupport.next(main, SearchGameActivity.class);
        // A poet with no rows leads to the empty layout showing 暂无数据, which must be visible once
        // it appears.
        TestSupport.waitFor(() -> TestSupport.find(none.getWindow().getDecorView(), "暂无数据") != null);
        View empty = TestSupport.find(none.getWindow().getDecorView(), "暂无数据");
        assertTrue(empty.isShown());
    }
}
