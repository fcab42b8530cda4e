package com.galrolio.newbl0;

import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stores the feed that TeamActivity.getIS() fetches in a file on external storage.
 */
public class storeXML {

	/**
	 * Reads the feed stream to its end, closes it and writes what it read to the file. No stream,
	 * or a stream that gives nothing or fails, leaves the stored file as it was. Returns the file
	 * either way.
	 */
	public static File store() {
		File xmlFile = new File(Environment.getExternalStorageDirectory(), "internal_android.xml");
		ByteArrayOutputStream feed = new ByteArrayOutputStream();
		try {
			InputStream in = TeamActivity.getIS();
			if (in != null) {
				Downloader.copy(in, feed);
			}
			if (feed.size() > 0) {
				FileOutputStream fos = new FileOutputStream(xmlFile);
				try {
					feed.writeTo(fos);
				} finally {
					fos.close();
				}
			}
		} catch (IOException e) {
			Log.i("storeXML", "feed not stored: " + e);
		}
		return xmlFile;
	}
}
