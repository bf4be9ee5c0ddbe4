// Stand-in for the Play in-app review library's service context (not served under this name).
// The Play Store app's review service can't be had here: serviceClient is null unless the Play
// Store app (com.android.vending) is installed, and then it runs tasks in place of that service.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.ServiceLogger;
import tasks.ReviewTaskSource;

public class ReviewContext {
    public static final ServiceLogger logger = new ServiceLogger("ReviewService");
    public final String packageName;
    public final ServiceClient serviceClient;

    public ReviewContext(Context context) {
        packageName = context.getPackageName();
        serviceClient = playStoreInstalled(context) ? new ServiceClient() : null;
    }

    private static boolean playStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The connection to the Play Store's review service: here it runs the task in place. */
    public static class ServiceClient {
        public void execute(Runnable task, ReviewTaskSource<?> source) {
            task.run();
        }
    }
}
