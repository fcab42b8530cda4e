package com.galrolio.newbl0;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Copies what a URL answers into a file.
 */
public class Downloader {

	/**
	 * Copies the body that url answers into out and closes both. An I/O failure is printed, not
	 * thrown.
	 */
	public static void DownloadFromUrl(String url, FileOutputStream out) {
		try {
			copy(new URL(url).openStream(), out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Copies in to out up to its end, then closes in. */
	static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
	}
}
