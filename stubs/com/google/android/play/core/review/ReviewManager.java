// Stand-in for the Play In-App Review library (no Play Store here): a review request succeeds with
// a ReviewInfo.
package com.google.android.play.core.review;

import android.util.Log;

import com.google.android.gms.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        Log.d("ReviewManager", "review info requested");
        return new Task<>(new ReviewInfo());
    }
}
