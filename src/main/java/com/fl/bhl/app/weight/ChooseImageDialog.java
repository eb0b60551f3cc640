/*
 * Builds its layout in code: a white vertical column of centred text rows, with an optional title
 * row followed by the gallery row and the camera row. The dialog attaches no click handling of its
 * own. Callers fetch the two rows through the getters and set their own listeners on them.
 */
package com.fl.bhl.app.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks where a picture comes from: the gallery or the camera.
 */
public class ChooseImageDialog extends Dialog {

    public enum LayoutType {
        TITLE
    }

    private TextView fromFile;
    private TextView fromCamera;

    public ChooseImageDialog(Context context, LayoutType type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Only TITLE adds the heading row; a null type leaves it out.
        if (type == LayoutType.TITLE) {
            layout.addView(item(context, "选择头像"));
        }
        fromFile = item(context, "从相册选择");
        fromCamera = item(context, "拍照");
        layout.addView(fromFile);
        layout.addView(fromCamera);
        setContentView(layout);
    }

    /**
     * Each row uses 16sp black text with 30 pixels of padding above and below, so the tap area is
     * the full width of the dialog.
     */
    private TextView item(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        return view;
    }

    public View getFromFileView() {
        return fromFile;
    }

    public View getFromCameraView() {
        return fromCamera;
    }
}
