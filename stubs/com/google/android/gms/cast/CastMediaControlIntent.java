/*
 * Stand-in for the Cast SDK's control categories (play-services-cast), which no registry here
 * serves. Only the members the app calls.
 */
package com.google.android.gms.cast;

public final class CastMediaControlIntent {

    public static final String DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "DEFAULT_MEDIA_RECEIVER";

    /** The route control category for the receiver application with the given id. */
    public static String categoryForCast(String applicationId) {
        return "com.google.android.gms.cast.CATEGORY_CAST/" + applicationId;
    }
}
