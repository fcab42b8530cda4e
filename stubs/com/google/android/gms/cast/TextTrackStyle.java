/*
 * Stand-in for the Cast SDK's caption style (play-services-cast), which no registry here serves.
 */
package com.google.android.gms.cast;

public final class TextTrackStyle {
}
