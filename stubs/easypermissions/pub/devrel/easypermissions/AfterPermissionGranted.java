/*
 * Stand-in for EasyPermissions' AfterPermissionGranted (pub.devrel.easypermissions), served only as
 * an AndroidX build; written from the project's PermissionUtil. Marks the method that
 * EasyPermissions.onRequestPermissionsResult runs again once every permission of the request code
 * given here is granted.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
