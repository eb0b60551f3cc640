/*
 * Opens MineActivity for a given author id, waits for the response to fill in the name, and checks
 * the header, the article list and the follow button against the test server's data. Following and
 * unfollowing go through the server. Reopening the page afterwards shows the changed count and
 * button, because the server keeps its state for the length of one test.
 */
package com.fl.bhl.app;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.view.activity.MineActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The author page, its paged articles and the follow state. */
public class AuthorTest extends AppTestBase {

    @Test
    public void authorPageShowsAuthorAndPagedArticles() throws Exception {
        // The account photo is set to a different image from the author's, so the final pixel
        // check can tell which of the two the header shows.
        AccountUtils.putPhoto(server.baseUrl() + "img/user1.png");
        MineActivity page = open("a1");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        assertEquals("财经老李", text(page, R.id.name));
        assertEquals("122", text(page, R.id.guanzhunum));
        assertEquals(R.mipmap.mine_guanzhu, background(page));
        // 8 is 1 header row plus 7 articles.
        assertEquals("header and the author's seven articles", 8, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("基金定投三年，我学到的五件事"));

        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // The scrolling content is the refresh layout's last child. It is scrolled to the bottom
        // so that the upward drag triggers a load of more rows rather than a plain scroll.
        View scroll = refresh.getChildAt(refresh.getChildCount() - 1);
        scroll.scrollTo(0, 100000);
        drag(refresh, -400);
        waitFor(() -> !loading(refresh));
        assertEquals("page 2 is empty: nothing added", 8, list.getAdapter().getItemCount());
        // A failed load followed by a successful retry still ends at 8, because page 2 is empty.
        assertEquals(8, loadMoreFailsThenPullsAgain(list));

        ImageView head = page.findViewById(R.id.head);
        waitFor(() -> head.getDrawable() != null);
        // The comparison uses one pixel, at (5, 5), from the shown bitmap and from the image the
        // server sends for author a1.
        int shown = ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(5, 5);
        int author = ImageIO.read(new URL(server.baseUrl() + "img/author_a1.png")).getRGB(5, 5);
        assertEquals("the author's picture, not the account's", author, shown);
    }

    @Test
    public void followFlipsTheStateAndTheCountOnTheNextLoadAndBack() {
        // Following requires a signed-in account.
        signIn();
        MineActivity page = open("a2");
        assertEquals("86", text(page, R.id.guanzhunum));
        assertEquals(R.mipmap.mine_guanzhu, background(page));

        page.findViewById(R.id.guanzhu).performClick();
        waitFor(() -> background(page) == R.mipmap.yiguanzhu);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Reopening a2 after following shows 86 go up to 87 along with the followed icon, so the
        // change is read back from the server rather than kept on the screen.
        MineActivity next = open("a2");
        assertEquals("87", text(next, R.id.guanzhunum));
        assertEquals(R.mipmap.yiguanzhu, background(next));

        next.findViewById(R.id.guanzhu).performClick();
        waitFor(() -> background(next) == R.mipmap.mine_guanzhu);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        MineActivity again = open("a2");
        assertEquals("86", text(again, R.id.guanzhunum));
        assertEquals(R.mipmap.mine_guanzhu, background(again));
    }

    private static MineActivity open(String author) {
        MineActivity page = start(MineActivity.class, new Intent().putExtra("id", author));
        // A non-empty name means the author response has arrived and been applied.
        waitFor(() -> text(page, R.id.name).length() > 0);
        return page;
    }

    private static String text(MineActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static int background(MineActivity page) {
        // Reads which drawable resource the button's background was created from; for example,
        // R.mipmap.yiguanzhu means the author is followed.
        return shadowOf(page.findViewById(R.id.guanzhu).getBackground()).getCreatedFromResId();
    }
}
