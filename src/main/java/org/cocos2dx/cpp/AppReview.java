/*
 * Creates a Play review manager for the activity and requests a review flow; on success the
 * resulting ReviewInfo is read from the task.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class AppReview {

    ReviewManager m_Manager = null;

    public void Init_Ads(Activity m_Activity) {

        m_Manager = ReviewManagerFactory.create(m_Activity);
        Task<ReviewInfo> request = m_Manager.requestReviewFlow();

        // The listener runs when the request task completes; nothing is read on failure.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
            }
        });

    }
}
