// Stands in for Play In-App Review's ReviewInfo: the app the review flow is for.
package com.google.android.play.core.review;

public class ReviewInfo {
    final String packageName;

    ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
