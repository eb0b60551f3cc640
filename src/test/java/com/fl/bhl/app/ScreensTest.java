/*
 * Drives the account-side screens against the test server and checks what they list and which
 * screen each tap opens. The helpers find a page's list inside a pager fragment, switch tabs, tap
 * rows and return the Intent the tap started. A test then passes that Intent to start to open the
 * screen the way the app would. Each list test waits for the expected row count, then hands the
 * list to the shared load-more check and compares the count it returns.
 */
package com.fl.bhl.app;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.view.activity.AboutActivity;
import com.fl.bhl.app.view.activity.ApplyActivity;
import com.fl.bhl.app.view.activity.CollectionActivity;
import com.fl.bhl.app.view.activity.CustomerActivity;
import com.fl.bhl.app.view.activity.InviteListActivity;
import com.fl.bhl.app.view.activity.LoginActivity;
import com.fl.bhl.app.view.activity.MainActivity;
import com.fl.bhl.app.view.activity.MesActivity;
import com.fl.bhl.app.view.activity.RewardActivity;
import com.fl.bhl.app.view.activity.SetActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.fl.bhl.app.view.fragment.InviteCardFragment;
import com.fl.bhl.app.view.fragment.InviteLoanFragment;
import com.fl.bhl.app.view.fragment.MineCardFragment;
import com.fl.bhl.app.view.fragment.MineCollectionCardFragment;
import com.fl.bhl.app.view.fragment.MineCollectionLoanFragment;
import com.fl.bhl.app.view.fragment.MineCollectionNewsFragment;
import com.fl.bhl.app.view.fragment.MineFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** About, settings, applications, messages, invite records, collections, service and rewards. */
public class ScreensTest extends AppTestBase {

    /**
     * Finds the list in the first attached fragment that is an instance of page. The result of
     * getView is not checked, so the matching page must already have its view; for a later tab,
     * call selectTab first. The test fails, naming the page class, when no fragment matches.
     */
    private static RecyclerView list(FragmentActivity activity, Class<?> page, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(page);
    }

    /**
     * Counts adapter items rather than laid-out children, so rows below the visible area are
     * counted too.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Swipes to the page: it lands at once, as no frames are drawn here to slide it in. */
    private static void selectTab(FragmentActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        // Waits until the tab strip has followed the pager, which shows the page change has been
        // dispatched before list looks up the new page.
        waitFor(() -> ((TabLayout) activity.findViewById(R.id.tab_layout)).getSelectedTabPosition() == index);
    }

    /** Taps a row and hands back the screen it opened. */
    private static Intent tapRow(FragmentActivity activity, RecyclerView list, int row) {
        // getChildAt counts only attached child views, so row is an index among the rows on
        // screen, not an adapter position.
        list.getChildAt(row).performClick();
        return next(activity);
    }

    /** Taps an entry of the mine page and hands back the screen it opened. */
    private static Intent mineEntry(int id) {
        // Each call starts a fresh main screen, so the Intent returned comes from that new
        // instance.
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_mine).performClick();
        // An always-true condition only gives queued main-thread work a turn, here the switch to
        // the mine page.
        waitFor(() -> true);
        // Relies on newInstance handing back the fragment the tab just showed; a different
        // instance would have no view here.
        MineFragment.newInstance().getView().findViewById(id).performClick();
        waitFor(() -> true);
        return next(main);
    }

    @Test
    public void aboutShowsTheServersTextAsHtml() {
        AboutActivity about = start(AboutActivity.class, null);
        TextView text = about.findViewById(R.id.avout);
        // The text comes from the server, so the test waits for its heading before checking the
        // rest.
        waitFor(() -> text.getText().toString().contains("关于我们"));
        assertTrue(text.getText().toString().contains("客服电话：400-000-0000"));
        // No literal paragraph tag means the markup was rendered as HTML instead of being shown
        // raw.
        assertFalse(text.getText().toString().contains("<p>"));
    }

    @Test
    public void settingsOpenAboutAndTheAgreement() {
        SetActivity set = start(SetActivity.class, null);
        set.findViewById(R.id.tv_about).performClick();
        // next consumes the started Intent, so reading it right after each tap keeps the two
        // screens apart.
        assertEquals(AboutActivity.class.getName(), next(set).getComponent().getClassName());
        set.findViewById(R.id.tv_xieyi).performClick();
        Intent page = next(set);
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("xieyi", page.getStringExtra("from"));
    }

    @Test
    public void applicationsListTheUsersCardsAndAskForSignInBeforeADetail() {
        signIn();
        // Opens the applications screen with the Intent the mine page started, as the app would.
        ApplyActivity apply = start(ApplyActivity.class, mineEntry(R.id.shenqing));
        assertTrue(texts(apply.findViewById(R.id.tab_layout)).containsAll(Arrays.asList("急用钱", "信用卡")));
        // Tab 1 is the card page, and its fragment is looked up only after the switch.
        selectTab(apply, 1);
        RecyclerView cards = list(apply, MineCardFragment.class, R.id.recyclerView);
        waitFor(() -> rows(cards) == 2);
        assertTrue(texts(cards).containsAll(Arrays.asList("招商银行经典白金卡", "工商银行宇宙星座卡")));
        // Row 1 is the second card, whose detail carries from card and id k03.
        Intent detail = tapRow(apply, cards, 1);
        assertEquals(WebviewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Arrays.asList("card", "k03"), Arrays.asList(detail.getStringExtra("from"), detail.getStringExtra("id")));
        // The count after the load-more check must still be the two cards shown before.
        assertEquals(2, loadMoreFailsThenPullsAgain(cards));

        // With an empty user number the app treats the user as signed out, so tapping a card now
        // leads to login instead of its detail.
        AccountUtils.putUserNo("");
        assertEquals(LoginActivity.class.getName(), tapRow(apply, cards, 0).getComponent().getClassName());
    }

    @Test
    public void messagesLoadByPagesAndAPullDownStartsAgainFromPageOne() {
        signIn();
        MesActivity mes = start(MesActivity.class, null);
        RecyclerView messages = mes.findViewById(R.id.rv);
        View refresh = mes.findViewById(R.id.refreshLayout);
        // The first page holds ten messages.
        waitFor(() -> rows(messages) == 10);
        assertTrue(texts(messages).containsAll(Arrays.asList("欢迎加入", "欢迎注册，快去看看今天的精选故事吧。")));
        // Scrolling to the last row makes the upward drag below load more instead of refreshing;
        // the second page adds one row, for 11 in all.
        messages.scrollToPosition(9);
        waitFor(() -> true);
        drag(refresh, -600);
        waitFor(() -> rows(messages) == 11);
        // Back at the top, a downward drag refreshes from page one, so the total drops back to
        // ten.
        messages.scrollToPosition(0);
        waitFor(() -> true);
        drag(refresh, 600);
        waitFor(() -> rows(messages) == 10);
        // Here the check returns 11, one more than the first page of ten.
        assertEquals(11, loadMoreFailsThenPullsAgain(messages));
    }

    @Test
    public void inviteRecordsListCardsAndLoansOfTheUsersInvites() {
        signIn();
        InviteListActivity invites = start(InviteListActivity.class, null);
        // The card records are on the first tab, so no tab switch comes before the lookup.
        RecyclerView cards = list(invites, InviteCardFragment.class, R.id.rv);
        waitFor(() -> rows(cards) == 3);
        assertTrue(texts(cards).containsAll(Arrays.asList("小红  139****0000", "招商银行经典白金卡", "审核中")));
        assertEquals(3, loadMoreFailsThenPullsAgain(cards));
        selectTab(invites, 1);
        RecyclerView loans = list(invites, InviteLoanFragment.class, R.id.rv);
        waitFor(() -> rows(loans) == 2);
        assertTrue(texts(loans).containsAll(Arrays.asList("闪电借", "已放款", "随心贷")));
        assertEquals(2, loadMoreFailsThenPullsAgain(loans));
    }

    @Test
    public void collectionsListTheUsersArticlesCardsAndLoansAndOpenTheirPages() {
        signIn();
        CollectionActivity collection = start(CollectionActivity.class, null);
        RecyclerView news = list(collection, MineCollectionNewsFragment.class, R.id.recyclerView);
        waitFor(() -> rows(news) == 2);
        assertTrue(texts(news).contains("基金定投三年，我学到的五件事"));
        Intent article = tapRow(collection, news, 0);
        assertEquals(Arrays.asList("news", "n01"), Arrays.asList(article.getStringExtra("from"), article.getStringExtra("id")));
        assertEquals(2, loadMoreFailsThenPullsAgain(news));

        // Index i pairs tab i+1 with pages[i], counts[i] and opened[i]. For example, tab 1 lists
        // two saved cards and its first row opens card k01, while tab 2 lists one loan that opens
        // daikuan l02.
        String[][] opened = {{"card", "k01"}, {"daikuan", "l02"}};
        Class<?>[] pages = {MineCollectionCardFragment.class, MineCollectionLoanFragment.class};
        int[] counts = {2, 1};
        for (int i = 0; i < 2; i++) {
            selectTab(collection, i + 1);
            RecyclerView rows = list(collection, pages[i], R.id.recyclerView);
            // Copied into a local because the lambda below needs an effectively final value, which
            // the loop index is not.
            int count = counts[i];
            waitFor(() -> rows(rows) == count);
            Intent page = tapRow(collection, rows, 0);
            assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(Arrays.asList(opened[i]), Arrays.asList(page.getStringExtra("from"), page.getStringExtra("id")));
            assertEquals(count, loadMoreFailsThenPullsAgain(rows));
        }
    }

    @Test
    public void customerServiceAndRewardsOpenTheirTitledScreens() {
        CustomerActivity customer = start(CustomerActivity.class, mineEntry(R.id.allnum));
        // The decor view's texts include the title bar, so the title check covers the whole
        // window.
        assertTrue(texts(customer.getWindow().getDecorView()).contains("客服"));
        customer.findViewById(R.id.iv_back).performClick();
        // The back arrow finishes the screen.
        assertTrue(customer.isFinishing());
        RewardActivity reward = start(RewardActivity.class, mineEntry(R.id.alljiang));
        assertTrue(texts(reward.getWindow().getDecorView()).contains("奖励"));
    }
}
