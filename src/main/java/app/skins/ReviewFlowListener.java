package app.skins;

import errors.ReviewException;
import review.ReviewContext;
import review.ReviewInfo;
import tasks.OnCompleteListener;
import tasks.ReviewTask;

// The end of the review request: launches the review flow, or logs why there is none.
public class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final GalleryFragment fragment;

    public ReviewFlowListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(ReviewTask<ReviewInfo> task) {
        if (task.isSuccessful()) {
            fragment.reviewClient.launchReviewFlow(fragment.getActivity(), task.getResult());
        } else {
            ReviewContext.logger.error("Review request failed, error code %d",
                    ((ReviewException) task.getException()).getErrorCode());
        }
    }
}
