/*
 * Tests the card tab of MainActivity and CardActivity's list against the test server's data. The
 * card home shows a banner, a grid of banks that expands from 6 to 9, six tiles and a popular-card
 * list; the tests check what each tap starts. The list tests cover filtering by tile or bank,
 * paging 10 rows at a time, pull to refresh, menu picks that restart from page 1, and a load that
 * fails and is then retried.
 */
package com.fl.bhl.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.view.activity.CardActivity;
import com.fl.bhl.app.view.activity.MainActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.fl.bhl.app.view.fragment.CardFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The card home, its taps and the card list. */
public class CardTest extends AppTestBase {

    /**
     * Starts MainActivity and switches to the card tab, reaching the fragment through
     * CardFragment.newInstance(). It waits until the list and the grid are filled and the sixth
     * tile's name has arrived. That means every home request has been answered, so the tests can
     * read the views straight away.
     */
    private View cardHome() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_card).performClick();
        waitFor(() -> CardFragment.newInstance().getView() != null);
        View home = CardFragment.newInstance().getView();
        waitFor(() -> ((ListView) home.findViewById(R.id.listview)).getCount() > 0
                && ((GridView) home.findViewById(R.id.gridview)).getCount() > 0
                && text(home, R.id.sixname).equals("学生卡"));
        return home;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper runs whatever the click posted before the next assertion.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardHomeShowsBannerBanksTilesAndPopularCards() {
        View home = cardHome();
        // The banner's first child is the ViewPager; its 2 pages are the banner images.
        assertEquals(2, ((ViewPager) ((ViewGroup) home.findViewById(R.id.viewpager)).getChildAt(0)).getAdapter().getCount());
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(6, grid.getCount());
        assertEquals("招商银行", text(grid.getChildAt(0), R.id.name));
        assertEquals("取现卡", text(home, R.id.onename));
        assertEquals("取现免手续费", text(home, R.id.oneneng));
        assertEquals("加油返现", text(home, R.id.twoneng));
        ListView popular = home.findViewById(R.id.listview);
        assertEquals(7, popular.getCount());
        assertEquals("招商银行经典白金卡", text(popular.getChildAt(0), R.id.title));
        assertEquals("招商银行车主卡", text(popular.getChildAt(6), R.id.title));
    }

    /**
     * The first half toggles the grid between 6 and 9 banks using the normal data. The second half
     * writes a changed data file and serves it from a second server. In that file, removing index
     * 6 three times drops banks 7 to 9, because each removal shifts the next bank down into index
     * 6, and every card is marked popular.
     */
    @Test
    public void bankGridExpandsAndCollapsesAndHidesItsToggleForSixBanksAtMostTenPopular() throws Exception {
        View home = cardHome();
        GridView grid = home.findViewById(R.id.gridview);
        TextView more = home.findViewById(R.id.more);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("展开更多", more.getText().toString());
        click(home, R.id.more);
        assertEquals(9, grid.getCount());
        assertEquals("收起", more.getText().toString());
        assertEquals("光大银行", text(grid.getChildAt(8), R.id.name));
        click(home, R.id.more);
        assertEquals(6, grid.getCount());
        assertEquals("展开更多", more.getText().toString());

        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/stubserver/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (int i = 0; i < 3; i++) {
            data.getAsJsonArray("banks").remove(6);
        }
        for (JsonElement card : data.getAsJsonArray("cards")) {
            card.getAsJsonObject().addProperty("popular", "1");
        }
        Path file = Files.createTempFile("six-banks", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        StandInServer six = StandInServer.start(0, file.toString());
        try {
            // The base class's teardown and setup run again to reset the screens and singletons.
            // baseUrl is pointed at the second server only afterwards, because startServer sets it
            // to the main server.
            stopServer();
            startServer();
            Contants.baseUrl = six.baseUrl();
            View sixHome = cardHome();
            assertEquals(6, ((GridView) sixHome.findViewById(R.id.gridview)).getCount());
            assertEquals(View.GONE, sixHome.findViewById(R.id.more).getVisibility());
            // All cards are popular in this file, yet the list stops at 10.
            assertEquals("at most ten popular cards", 10, ((ListView) sixHome.findViewById(R.id.listview)).getCount());
        } finally {
            six.stop();
            Files.delete(file);
        }
    }

    @Test
    public void cardHomeTapsOpenTheCardListOrDetail() {
        View home = cardHome();
        GridView grid = home.findViewById(R.id.gridview);
        // Position 2 is the third bank, so the list opens with bankId b3 and no level filter.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent bank = next(CardFragment.newInstance().getActivity());
        assertEquals(CardActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("b3", bank.getStringExtra("bankId"));
        assertEquals("", bank.getStringExtra("lei"));

        ListView popular = home.findViewById(R.id.listview);
        popular.performItemClick(popular.getChildAt(1), 1, 1);
        Intent card = next(CardFragment.newInstance().getActivity());
        assertEquals(WebviewActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("card", card.getStringExtra("from"));
        assertEquals("k02", card.getStringExtra("id"));

        // Both "more" buttons open the unfiltered list, with an empty bankId and an empty level.
        for (int id : new int[]{R.id.cardmore, R.id.remore}) {
            click(home, id);
            Intent all = next(CardFragment.newInstance().getActivity());
            assertEquals(CardActivity.class.getName(), all.getComponent().getClassName());
            assertEquals("", all.getStringExtra("bankId"));
            assertEquals("", all.getStringExtra("lei"));
        }
        int[] tiles = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six};
        // Tile i sets the level filter lei to i + 1; for example, the third tile gives "3".
        for (int i = 0; i < tiles.length; i++) {
            click(home, tiles[i]);
            Intent tile = next(CardFragment.newInstance().getActivity());
            assertEquals(CardActivity.class.getName(), tile.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), tile.getStringExtra("lei"));
        }
    }

    /**
     * findViewHolderForAdapterPosition only finds rows that are laid out, so callers scroll and
     * idle first when the row may be off screen.
     */
    private static String row(RecyclerView list, int position) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.title);
    }

    /** Opens a menu of the card list and picks the row at the position. */
    private static void pick(CardActivity list, int menu, int position) {
        // The menu is opened from the activity's decor view. The popup's content view is the
        // menu's ListView, and the item click is sent to it directly with no row view.
        click(list.getWindow().getDecorView(), menu);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        items.performItemClick(null, position, position);
    }

    @Test
    public void cardListFromATileFiltersByLevelAndOpensTheDetail() {
        // lei "2" with no bank gives 3 cards. Picking the second entry of the dengji menu narrows
        // that to 2.
        CardActivity list = start(CardActivity.class, new Intent().putExtra("bankId", "").putExtra("lei", "2"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("建设银行车主卡", row(rows, 0));
        pick(list, R.id.dengji, 1);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("光大银行车主卡", row(rows, 0));
        assertEquals("招商银行车主卡", row(rows, 1));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = next(list);
        assertEquals(WebviewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("card", detail.getStringExtra("from"));
        assertEquals("k13", detail.getStringExtra("id"));
    }

    @Test
    public void cardListPagesAndAMenuPickStartsAgainFromPageOne() throws Exception {
        // Filtering by bank b1 gives 3 rows.
        CardActivity bank = start(CardActivity.class, new Intent().putExtra("bankId", "b1").putExtra("lei", ""));
        RecyclerView bankRows = bank.findViewById(R.id.recyclerView);
        waitFor(() -> bankRows.getAdapter().getItemCount() == 3);
        assertEquals("招商银行YOUNG卡", row(bankRows, 1));

        CardActivity list = start(CardActivity.class, new Intent().putExtra("bankId", "").putExtra("lei", ""));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        ViewGroup refresh = list.findViewById(R.id.refreshLayout);
        // Pages hold 10 rows. A negative drag pulls up to load page 2, bringing the total to 15. A
        // positive drag at the top refreshes, which replaces the rows with page 1 again, so the
        // count falls back to 10.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, -300);
        waitFor(() -> rows.getAdapter().getItemCount() == 15);
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(refresh, 300);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("招商银行经典白金卡", row(rows, 0));
        // After the failed page is retried, the total is 15 again, because the retry asks for the
        // page that failed.
        assertEquals(15, loadMoreFailsThenPullsAgain(rows));
        // Picking a type restarts from page 1 with 3 rows.
        pick(list, R.id.leixing, 0);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中国银行长城取现卡", row(rows, 1));
    }
}
