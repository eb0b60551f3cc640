package com.fl.bhl.app.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that measures all its rows, for use inside a scrolling page.
 */
public class NoscorListview extends ListView {

    public NoscorListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
