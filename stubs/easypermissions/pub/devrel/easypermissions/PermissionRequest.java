/*
 * Stand-in for EasyPermissions' PermissionRequest (pub.devrel.easypermissions), served only as an
 * AndroidX build; written from the project's PermissionUtil: which activity asks for which
 * permissions under which request code, with the rationale text and the dialog theme for it.
 */
package pub.devrel.easypermissions;

import android.app.Activity;

public final class PermissionRequest {
    final Activity activity;
    final int requestCode;
    final String[] perms;
    final String rationale;
    final int theme;

    private PermissionRequest(Builder builder) {
        activity = builder.activity;
        requestCode = builder.requestCode;
        perms = builder.perms;
        rationale = builder.rationale;
        theme = builder.theme;
    }

    public static final class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;
        private String rationale;
        private int theme;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * An unset rationale stays null here, whereas EasyPermissions' build fills a default text,
         * so this stub's requestPermissions skips the rationale dialog.
         */
        public PermissionRequest build() {
            return new PermissionRequest(this);
        }
    }
}
