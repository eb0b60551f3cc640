/*
 * Drives the loan tab of the main screen through Robolectric. loans() opens the tab and waits for
 * a first page of ten rows. The tests then read loan names by adapter position, tap a row, click
 * the three sort tabs and drag the refresh layout to load or reload pages. Every sort tab must
 * restart at page one in its own order, keep that order on later pages, and be the only tab
 * selected.
 */
package com.fl.bhl.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fl.bhl.app.view.activity.MainActivity;
import com.fl.bhl.app.view.activity.WebviewActivity;
import com.fl.bhl.app.view.fragment.LoanFragment;

import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan list, its sort tabs and pages. */
public class LoanTest extends AppTestBase {

    /**
     * The waits poll LoanFragment.newInstance().getView(), so this relies on newInstance()
     * returning the fragment the tab shows, because a fresh fragment has no view. The list must
     * reach its ten-row first page before any row is read.
     */
    private RecyclerView loans() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_loan).performClick();
        waitFor(() -> LoanFragment.newInstance().getView() != null);
        RecyclerView rows = LoanFragment.newInstance().getView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        return rows;
    }

    private static String row(RecyclerView rows, int position) {
        // A row that is not laid out has no holder and reads as an empty string instead of
        // throwing, so a wrong or missing row fails on its value.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.loan_name)).getText().toString();
    }

    /**
     * The wait needs both ten rows and the expected first name, because the previous tab's list
     * also holds ten rows and would pass on count alone. The loop then checks that only the
     * clicked tab of the three is selected.
     */
    private static void tab(View home, int id, RecyclerView rows, String first) {
        home.findViewById(id).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 10 && row(rows, 0).equals(first));
        for (int tab : new int[]{R.id.text01, R.id.text02, R.id.text03}) {
            assertEquals(tab == id, home.findViewById(tab).isSelected());
        }
    }

    @Test
    public void loanTabListsLoansAndATapOpensTheLoanPage() {
        RecyclerView rows = loans();
        assertEquals("闪电借", row(rows, 0));
        assertEquals("信用分期", row(rows, 9));
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("额度 5000-200000元", ((TextView) second.findViewById(R.id.loan_amount)).getText().toString());
        // The first sort tab is selected when the list first opens.
        assertTrue(LoanFragment.newInstance().getView().findViewById(R.id.text01).isSelected());
        // The second row (position 1) should open the web page with from "daikuan" and that loan's
        // id.
        second.performClick();
        Intent page = next(LoanFragment.newInstance().getActivity());
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("daikuan", page.getStringExtra("from"));
        assertEquals("l02", page.getStringExtra("id"));
    }

    @Test
    public void sortTabsStartAgainFromPageOneAndKeepTheirOrderOnLaterPages() throws Exception {
        RecyclerView rows = loans();
        View home = LoanFragment.newInstance().getView();
        ViewGroup refresh = home.findViewById(R.id.refreshLayout);
        ((View) rows.getParent()).scrollTo(0, 100000);
        // The list was scrolled to its end first, so the upward drag of -300 loads the next page
        // instead of refreshing. Here a page adds two rows: 10 becomes 12.
        drag(refresh, -300);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("闪电借", row(rows, 0));
        assertEquals("旅游贷", row(rows, 11));

        // The new tab must start from page one again: ten rows, with a different first name.
        tab(home, R.id.text02, rows, "房主贷");
        assertEquals("车主贷", row(rows, 1));
        ((View) rows.getParent()).scrollTo(0, 100000);
        drag(refresh, -300);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("旅游贷", row(rows, 10));
        assertEquals("小额速贷", row(rows, 11));

        // Lets pending main-thread work from the previous tab's load finish before switching
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        tab(home, R.id.text03, rows, "公积金贷");
        assertEquals("房主贷", row(rows, 1));
        ((View) rows.getParent()).scrollTo(0, 100000);
        drag(refresh, -300);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("小额速贷", row(rows, 11));
        ((View) rows.getParent()).scrollTo(0, 0);
        // Back at the top, a downward drag of 300 reloads page one: 12 rows drop to 10, still in
        // the third tab's order.
        drag(refresh, 300);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("公积金贷", row(rows, 0));
        // The helper's result must be 12, the two-page count.
        assertEquals(12, loadMoreFailsThenPullsAgain(rows));
        // Reloading and paging keep the third tab, so the first stays unselected.
        assertFalse(home.findViewById(R.id.text01).isSelected());

        // Returning to the first tab brings back its original first row.
        tab(home, R.id.text01, rows, "闪电借");
    }
}
