// Stand-in for the Play In-App Review library (no Play Store here): what a review flow needs.
package com.google.android.play.core.review;

public class ReviewInfo {

    ReviewInfo() {
    }
}
