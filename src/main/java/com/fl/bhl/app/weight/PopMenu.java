/*
 * Shows a white ListView of strings in a full-width PopupWindow below an anchor view. The strings
 * live in items, which is the adapter's own backing list. Callers fill the menu with setItems or
 * addItems, attach an item listener, then call showAsDropDown, which dims the activity window
 * before showing the menu.
 */
package com.fl.bhl.app.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Drop-down list in a PopupWindow. The window is dimmed while it shows; the caller's dismiss
 * listener restores it.
 */
public class PopMenu {

    private Activity activity;
    /**
     * The adapter holds this list itself, so it must be changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old rows.
     */
    private List<String> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private PopupWindow popupWindow;

    public PopMenu(Activity activity, PopupWindow.OnDismissListener onDismissListener) {
        this.activity = activity;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        // Passing true makes the window focusable, so together with the background drawable and
        // outside-touchable, a tap outside the menu dismisses it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends to the current rows without clearing them, unlike setItems.
     */
    public void addItems(String[] list) {
        items.addAll(Arrays.asList(list));
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void showAsDropDown(View anchor) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The alpha is set on the whole activity window and nothing in this class sets it back.
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
