package com.galrolio.newbl0;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.cast.MediaInfo;

/**
 * Dialog from which the user picks the media to cast; the subclass decides what a pick does.
 */
public abstract class MediaSelectionDialog extends Dialog {

	public MediaSelectionDialog(Context context) {
		super(context);
	}

	protected abstract void onItemSelected(MediaInfo item);

	/**
	 * Flushes the media list so that it is read again when the dialog next needs it. The dialog
	 * holds no list yet, so there is nothing to flush.
	 */
	public void invalidateData() {
	}
}
