/*
 * Stand-in for the Cast SDK's remote player (play-services-cast), which no registry here serves.
 * There is no cast device behind it, so every load ends in a failed status.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class RemoteMediaPlayer {

    public interface MediaChannelResult extends Result {
        Status getStatus();
    }

    public PendingResult<MediaChannelResult> load(GoogleApiClient apiClient, MediaInfo mediaInfo,
            boolean autoplay) {
        final Status noDevice = new Status(CommonStatusCodes.ERROR);
        return PendingResults.immediatePendingResult((MediaChannelResult) new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return noDevice;
            }
        });
    }
}
