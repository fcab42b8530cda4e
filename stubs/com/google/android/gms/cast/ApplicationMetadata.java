/*
 * Stand-in for the Cast SDK's receiver application metadata (play-services-cast), which no
 * registry here serves. The app only holds a reference to it.
 */
package com.google.android.gms.cast;

public final class ApplicationMetadata {
}
