/*
 * Reports a click on a list item, with the clicked view and its position.
 */
package com.fl.bhl.app.util;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
