// Stand-in for the Play in-app review library's request task (not served under this name): it
// completes the result source's task as the Play Store's review service would, with a ReviewInfo.
package review;

import tasks.ReviewTaskSource;

public class RequestReviewFlowTask implements Runnable {
    private final ReviewContext context;
    private final ReviewTaskSource<ReviewInfo> resultSource;

    /** source is where the service would report a broken connection; the stand-in has none. */
    public RequestReviewFlowTask(ReviewContext context, ReviewTaskSource<?> source,
                                 ReviewTaskSource<ReviewInfo> resultSource) {
        this.context = context;
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        ReviewContext.logger.info("requestReviewFlow answered for %s", context.packageName);
        resultSource.task.setResult(new ReviewInfo());
    }
}
