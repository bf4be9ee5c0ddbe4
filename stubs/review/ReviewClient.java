// Stand-in for the Play in-app review library's ReviewManager (not served under this name). The
// stand-in Play Store has no review card to show, so the flow completes at once.
package review;

import android.app.Activity;

import tasks.ReviewTask;

public class ReviewClient {
    public final ReviewContext service;

    public ReviewClient(ReviewContext service) {
        this.service = service;
    }

    public ReviewTask<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        ReviewContext.logger.info("launchReviewFlow (%s)", service.packageName);
        ReviewTask<Void> task = new ReviewTask<>();
        task.setResult(null);
        return task;
    }
}
