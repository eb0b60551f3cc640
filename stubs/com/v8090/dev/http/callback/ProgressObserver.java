// Stands in for the HTTP helper library's observer that shows a progress dialog while a call runs.
package com.v8090.dev.http.callback;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.disposables.Disposable;

public abstract class ProgressObserver<T> extends SimpleObserver<T> {

    private ProgressDialog dialog;

    public ProgressObserver(Context context) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window is already gone with its activity.
            }
        }
        dialog = null;
    }
}
