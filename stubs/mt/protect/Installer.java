/*
 * Stand-in for the app-protection runtime: its installer. The protection's native part is not
 * part of this build, so installing it does nothing.
 */
package mt.protect;

import android.app.Application;

public class Installer {
    public static void install(Application application) {
    }
}
