/*
 * Wraps a prebuilt AlertDialog that explains a permission and offers a button to the app's detail
 * page in the system settings. Callers set a title and a rationale on the Builder, call build,
 * then show. The cancel button has no listener, so it only closes the dialog.
 */
package com.fl.bhl.app.weight;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

/**
 * Explains a permanently denied permission and leads to the app's page in the system settings.
 */
public class AppSettingsDialog {

    private AlertDialog dialog;

    /**
     * Private, so Builder.build is the only way in. Title and rationale are read here, when build
     * runs, so setter calls made on the Builder afterwards do not change a dialog that was already
     * built.
     */
    private AppSettingsDialog(final Builder builder) {
        dialog = new AlertDialog.Builder(builder.activity)
                .setTitle(builder.title)
                .setMessage(builder.rationale)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The URI takes the form package:<this app's package>, which makes the
                        // settings screen open on this app's own detail page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", builder.activity.getPackageName(), null));
                        builder.activity.startActivity(intent);
                    }
                }).create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private Activity activity;
        private String title;
        private String rationale;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
