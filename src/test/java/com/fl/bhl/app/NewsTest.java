/*
 * Drives the news home of the main screen and the screens it opens, through Robolectric and the
 * test server: category tabs, each tab's list with banner and paging, row layouts by news type and
 * picture count, and taps that open articles, ads and authors. It also covers search and the city
 * picker. list selects a tab and waits for its first page. row scrolls and forces a layout so the
 * holder at a position exists, and rows and found read every row by walking positions in turn.
 * bind feeds an adapter one generated article outside any list, to check what a reused holder
 * shows.
 */
package com.fl.bhl.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fl.bhl.app.adapter.AuthorAdapter;
import com.fl.bhl.app.adapter.NewsAdapter;
import com.fl.bhl.app.mode.AuthorNew;
import com.fl.bhl.app.mode.News;

import com.fl.bhl.app.view.activity.MainActivity;
import com.fl.bhl.app.view.activity.MineActivity;
import com.fl.bhl.app.view.activity.SearchActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.fl.bhl.app.view.fragment.NewFragment;
import com.google.gson.Gson;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news home, its lists, opening articles, banners and authors, search and city. */
public class NewsTest extends AppTestBase {

    /**
     * Set by home() and read by tests to get the intents the main screen starts; it stays null
     * until home() runs.
     */
    private MainActivity main;

    private View home() {
        main = start(MainActivity.class, null);
        View home = NewFragment.newInstance().getView();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The tabs count is polled because the server's categories arrive after the screen starts.
        waitFor(() -> tabs.getTabCount() > 0);
        return home;
    }

    /** The list of the news home's tab, once its first page is shown. */
    static RecyclerView list(View home, int tab) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Lets the main thread's delayed work from the tab switch run before the page is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getItem on a FragmentPagerAdapter normally builds a fragment. The test relies on it
        // returning the page already shown, since it waits for that fragment's view.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        waitFor(() -> page.getView() != null);
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        waitFor(() -> rows(rv).size() > 0);
        return rv;
    }

    /** The titles the list holds, in order (every row is bound in turn). */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            TextView title = row.findViewById(R.id.tv_title);
            // Rows without tv_title, such as the banner at position 0, are skipped. So the latest
            // tab's 11 items give 10 titles.
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    private static View row(RecyclerView rv, int position) {
        // In the test a scroll alone lays nothing out. The list is measured and laid out at a
        // fixed 480 by 800 after each scroll, so the holder at the position exists instead of
        // being null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void newsHomeShowsFixedTabsThenServerCategoriesScrollable() {
        TabLayout tabs = home().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // Seven fixed and server tabs, so the tab strip scrolls.
        assertEquals(Arrays.asList("最新", "本地故事", "精选故事", "理财", "信用卡", "贷款", "生活"), titles);
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
    }

    @Test
    public void latestListHasBannerPagesUpAndReloadsOnPullDown() {
        View home = home();
        RecyclerView rv = list(home, 0);
        // Position 0 is the banner row; its pager holds two ads.
        View banner = row(rv, 0).findViewById(R.id.viewpager);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount());
        List<String> first = rows(rv);
        assertEquals(10, first.size());
        assertEquals("基金定投三年，我学到的五件事", first.get(0));

        View refresh = (View) rv.getParent();
        // Showing the last item first makes the upward drag load more: 11 items become 21, ten
        // more articles.
        row(rv, 10);
        drag(refresh, -300);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        List<String> two = rows(rv);
        // The second page is appended, so the first ten titles keep their places.
        assertEquals(first, two.subList(0, 10));
        assertEquals("信用卡提额的六个小技巧", first.get(9));
        assertEquals("秦岭周末短途游推荐", two.get(19));

        row(rv, 0);
        // Back at the top, the downward drag reloads page one: 21 items drop to 11 with the same
        // titles.
        drag(refresh, 300);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals(first, rows(rv));
        // The helper's result must be 21, the two-page count.
        assertEquals(21, loadMoreFailsThenPullsAgain(rv));
    }

    @Test
    public void eachTabAsksForItsCategoryAndTheLocalTabSendsCoordinates() {
        View home = home();
        // the local tab sends the default coordinates (Xi'an): only articles near them come back
        assertEquals(Arrays.asList("西安回民街周末美食地图", "大雁塔夜景拍摄攻略", "曲江池边的慢生活", "公积金贷款申请全流程",
                "城墙骑行一圈要多久", "秦岭周末短途游推荐", "西安地铁新线开通啦"), rows(list(home, 1)));
        // The finance tab lists only these seven articles of its category, in this order.
        assertEquals(Arrays.asList("基金定投三年，我学到的五件事", "新手理财第一课：先存应急金", "货币基金收益为何一路走低",
                "记账一个月，我发现钱都花在哪了", "国债逆回购适合普通人吗", "年终奖该怎么打理", "三十岁前应该建立的理财习惯"),
                rows(list(home, 3)));
        // The featured tab fills a page of ten: it takes in a local article but not this finance
        // one.
        List<String> featured = rows(list(home, 2));
        assertEquals(10, featured.size());
        assertTrue(featured.contains("大雁塔夜景拍摄攻略"));
        assertTrue(!featured.contains("新手理财第一课：先存应急金"));
    }

    @Test
    public void rowKindFollowsNewsTypeAndPictureCount() {
        RecyclerView rv = list(home(), 0);
        View three = row(rv, 1);      // n01: three pictures
        assertNotNull(three.findViewById(R.id.img_pic3));
        View one = row(rv, 2);        // n02: one picture
        // A one-picture row shows its picture in img, not in img_pic1.
        assertNull(one.findViewById(R.id.img_pic1));
        assertEquals(View.VISIBLE, one.findViewById(R.id.img).getVisibility());
        View big = row(rv, 4);        // n04: newsType "2"
        // newsType "2" is the big layout: img_pic1 only, even when the article has three pictures
        // (below).
        assertNotNull(big.findViewById(R.id.img_pic1));
        assertNull(big.findViewById(R.id.img_pic2));
        View none = row(rv, 5);       // n05: no picture
        assertEquals(View.GONE, none.findViewById(R.id.img).getVisibility());
        View bigWithThree = row(rv, 7);  // n07: newsType "2"
        assertNull(bigWithThree.findViewById(R.id.img_pic2));
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnPictures() {
        // The author screen only serves as the context the adapters need.
        Activity screen = start(MineActivity.class, new Intent().putExtra("id", "a4"));
        List<News.DataBean> news = new ArrayList<>();
        List<AuthorNew.DataBean.ArticleBean> articles = new ArrayList<>();
        // adapters and items are parallel: bind replaces the contents of the list the adapter at
        // the same index holds.
        RecyclerView.Adapter<?>[] adapters = {new NewsAdapter(screen, news), new AuthorAdapter(screen, articles)};
        List<?>[] items = {news, articles};
        for (int i = 0; i < adapters.length; i++) {
            RecyclerView.ViewHolder pics = bind(adapters[i], null, items[i], "1", 4);
            waitFor(() -> picture(pics, R.id.img_pic3) != null);
            // The same holder is rebound from four pictures to two, so a third picture left from
            // the first bind would fail the check.
            bind(adapters[i], pics, items[i], "1", 2);
            assertNull("a two-picture row keeps no third picture", picture(pics, R.id.img_pic3));
        }
        // An author's big row with one picture, then rebound with none.
        RecyclerView.ViewHolder big = bind(adapters[1], null, articles, "2", 1);
        waitFor(() -> picture(big, R.id.img_pic1) != null);
        bind(adapters[1], big, articles, "2", 0);
        assertNull("an author's big row without a picture keeps none", picture(big, R.id.img_pic1));
    }

    /** Binds an article of that newsType and picture count as the first row, into the holder or a new one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, List items, String newsType, int pictures) {
        List<String> photos = new ArrayList<>();
        for (int i = 0; i < pictures; i++) {
            // Each picture gets its own address, built from newsType, count and index. For
            // example, type "1" with 4 pictures gives img/140.png to img/143.png.
            photos.add("{\"photoUrl\": \"" + server.baseUrl() + "img/" + newsType + pictures + i + ".png\"}");
        }
        // List.toString joins the objects with commas inside brackets, which is a valid JSON
        // array; no pictures gives [].
        String json = "{\"newsType\": \"" + newsType + "\", \"titleResourcePhotoList\": " + photos + "}";
        items.clear();
        items.add(new Gson().fromJson(json, adapter instanceof NewsAdapter ? News.DataBean.class : AuthorNew.DataBean.ArticleBean.class));
        if (holder == null) {
            // The view type and the bind both use position 1, where the list's one item is
            // expected to show. Width is exact at 480 and height unbounded, so the images get a
            // size to load into.
            holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(1));
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            holder.itemView.layout(0, 0, 480, holder.itemView.getMeasuredHeight());
        }
        adapter.onBindViewHolder(holder, 1);
        // Runs posted main-thread work so the image loads start; callers then wait for the
        // drawable.
        shadowOf(Looper.getMainLooper()).idle();
        return holder;
    }

    private static Object picture(RecyclerView.ViewHolder row, int id) {
        // A null drawable means the row shows no picture there; the id must belong to an
        // ImageView.
        return ((ImageView) row.itemView.findViewById(id)).getDrawable();
    }

    @Test
    public void rowOpensItsArticleAndBannerOpensItsAd() {
        RecyclerView rv = list(home(), 0);
        // Position 3 is article n03, by author a3.
        row(rv, 3).performClick();
        Intent page = next(main);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("news", page.getStringExtra("from"));
        assertEquals(server.baseUrl() + "article/n03.html?id=n03", page.getStringExtra("url"));
        assertEquals("n03", page.getStringExtra("id"));
        assertEquals("a3", page.getStringExtra("arcid"));

        ViewGroup banner = row(rv, 0).findViewById(R.id.viewpager);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent ad = next(main);
        assertEquals(WebviewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("guanggao", ad.getStringExtra("from"));
        assertEquals(server.baseUrl() + "article/n05.html?id=n05", ad.getStringExtra("url"));
    }

    @Test
    public void authorLabelOpensThatAuthorsPage() {
        RecyclerView rv = list(home(), 0);
        // The label on positions 1 and 4 belongs to author a1, and the one on position 2 to a2.
        for (int position : new int[]{1, 2, 4}) {
            row(rv, position).findViewById(R.id.label).performClick();
            Intent author = next(main);
            assertEquals(MineActivity.class.getName(), author.getComponent().getClassName());
            assertEquals(position == 2 ? "a2" : "a1", author.getStringExtra("id"));
        }
    }

    @Test
    public void searchBoxOpensSearchWhoseTabsShowMatches() {
        home().findViewById(R.id.search_content).performClick();
        Intent intent = next(main);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = start(SearchActivity.class, intent);
        ViewPager pager = search.findViewById(R.id.viewPager);
        // Before any search, each of the three tabs already shows ten rows.
        waitFor(() -> found(pager, 0).size() == 10 && found(pager, 1).size() == 10 && found(pager, 2).size() == 10);
        search.<TextView>findViewById(R.id.et_search).setText("车主");
        search.findViewById(R.id.tv_search).performClick();
        // Searching "车主" gives no rows in tab 0, three in tab 1 and one in tab 2.
        waitFor(() -> found(pager, 1).size() == 3 && found(pager, 2).size() == 1 && found(pager, 0).isEmpty());
        assertTrue(found(pager, 1).toString(), found(pager, 1).get(0).contains("车主"));
        assertTrue(found(pager, 2).get(0).contains("车主贷"));

        search.<TextView>findViewById(R.id.et_search).setText("信用卡");
        search.findViewById(R.id.tv_search).performClick();
        // A second search replaces the earlier results rather than adding to them.
        waitFor(() -> found(pager, 0).size() == 4 && found(pager, 1).isEmpty());
        assertTrue(found(pager, 0).toString().contains("信用卡逾期了怎么办"));
    }

    /** The row texts of a search tab, one entry per row. */
    private static List<String> found(ViewPager pager, int tab) {
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView rv = page.getView().findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row becomes the joined text of all its TextViews.
            out.add(allTexts(row(rv, i)));
        }
        return out;
    }

    private static String allTexts(View view) {
        // Depth-first: a TextView yields its text and a space, a group yields its children's texts
        // in order, and any other view yields nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(allTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void pickedCityIsStoredAndShown() {
        TextView label = home().findViewById(R.id.msg);
        assertEquals("西安", label.getText().toString());
        label.performClick();
        Intent pick = next(main);
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's answer comes back as the picked_city extra on an OK result.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("picked_city", "北京"));
        waitFor(() -> "北京".equals(label.getText().toString()));
        // The city must also be kept in the app's preferences under "district".
        assertEquals("北京", RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE)
                .getString("district", ""));
    }
}
