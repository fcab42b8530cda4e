/*
 * Stand-in for the support library's media router (com.android.support:mediarouter-v7), which no
 * registry here serves. There is no cast device here, so the router finds no route: it keeps
 * nothing and never calls a callback. Only the members the app calls.
 */
package android.support.v7.media;

import android.content.Context;

public final class MediaRouter {

    public static final int CALLBACK_FLAG_REQUEST_DISCOVERY = 1;

    private static MediaRouter sInstance;

    public static MediaRouter getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MediaRouter();
        }
        return sInstance;
    }

    public void addCallback(MediaRouteSelector selector, Callback callback, int flags) {
    }

    public void removeCallback(Callback callback) {
    }

    public abstract static class Callback {
        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteUnselected(MediaRouter router, RouteInfo route) {
        }

        public void onRouteVolumeChanged(MediaRouter router, RouteInfo route) {
        }
    }

    public static final class RouteInfo {
        private int mVolume;

        public int getVolume() {
            return mVolume;
        }
    }
}
