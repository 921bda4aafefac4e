/*
 * Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel.easypermissions), served only as an
 * AndroidX build; written from the project's PermissionUtil. An alert dialog with the given title
 * and rationale whose confirm button opens this app's page in the system settings.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

public class AppSettingsDialog {
    private final Builder mBuilder;

    private AppSettingsDialog(Builder builder) {
        mBuilder = builder;
    }

    /**
     * EasyPermissions opens settings for a result that onActivityResult receives and fills an
     * unset title or rationale with default texts; this stub uses startActivity, so no result
     * arrives, and unset texts stay empty.
     */
    public void show() {
        final Activity activity = mBuilder.activity;
        new AlertDialog.Builder(activity, mBuilder.themeResId)
                .setTitle(mBuilder.title)
                .setMessage(mBuilder.rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private int themeResId;
        private String title;
        private String rationale;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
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
