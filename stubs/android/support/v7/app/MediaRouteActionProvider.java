/*
 * Stand-in for the support library's route button provider (com.android.support:mediarouter-v7),
 * which no registry here serves. With no cast device there is no route button to show.
 */
package android.support.v7.app;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.View;

public class MediaRouteActionProvider extends ActionProvider {

    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }
}
