/*
 * Stand-in for the Cast SDK's media description (play-services-cast), which no registry here
 * serves. Only the members the app calls.
 */
package com.google.android.gms.cast;

public final class MediaInfo {

    private TextTrackStyle mTextTrackStyle;

    public void setTextTrackStyle(TextTrackStyle textTrackStyle) {
        mTextTrackStyle = textTrackStyle;
    }
}
