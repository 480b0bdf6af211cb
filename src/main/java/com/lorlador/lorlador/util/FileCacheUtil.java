/*
 * Stores strings and JSON-serialised objects as UTF-8 files in the app's private files directory,
 * each under a name prefixed by getActualCacheName. The object methods are built on the text
 * methods, and writing null deletes the file so that a later read falls back to the default.
 * Failures are absorbed: reads return null or the default, and writes return normally.
 */
package com.lorlador.lorlador.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class FileCacheUtil {
	private final Context context;

	public FileCacheUtil(Context context) {
		this.context = context;
	}

	private File getTargetFile(String cacheName) {
		return new File(context.getFilesDir(), cacheName);
	}

	/**
	 * Namespaces keys, so "user" becomes "FileCacheUtil_user"; each public method applies it once,
	 * either directly or through another method.
	 */
	private static String getActualCacheName(String cacheName) {
		return String.format("FileCacheUtil_%s", cacheName);
	}

	public String readTextFile(String cacheName) {
		cacheName = getActualCacheName(cacheName);

		BufferedReader reader = null;

		try {
			FileInputStream inputStream = context.openFileInput(cacheName);
			reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
			StringBuilder builder = new StringBuilder();
			String line;

			// Each line gets a trailing newline, so the result ends with one even if the file did
			// not; an empty file yields an empty string and a missing file yields null.
			while ((line = reader.readLine()) != null) {
				builder.append(line).append("\n");
			}

			return builder.toString();
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	public void writeTextFile(String cacheName, String text) {
		cacheName = getActualCacheName(cacheName);

		BufferedWriter writer = null;

		try {
			FileOutputStream outputStream = context.openFileOutput(cacheName, Context.MODE_PRIVATE);
			writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
			writer.write(text);
		} catch (FileNotFoundException e) {

		} catch (UnsupportedEncodingException e) {

		} catch (IOException e) {

		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ignored) {

				}
			}
		}
	}

	public void deleteFile(String cacheName) {
		cacheName = getActualCacheName(cacheName);

		// Resolves against getFilesDir, the same directory openFileOutput writes to, so the
		// prefixed name points at the file written above.
		File file = getTargetFile(cacheName);

		if (file.exists()) {
			file.delete();
		}
	}

	public <T> T readObject(String cacheName, Class<T> clazz, T defaultValue) {
		T obj = null;

		try {
			obj = DataUtil.jsonToObject(readTextFile(cacheName), clazz, defaultValue);
		} catch (Exception ignored) {

		}

		// A missing file, an exception or a null parse all end in defaultValue.
		if (obj == null) {
			obj = defaultValue;
		}

		return obj;
	}

	public void writeObject(String cacheName, Object obj) {
		try {
			if (obj != null) {
				writeTextFile(cacheName, DataUtil.objectToJson(obj));
			} else {
				deleteFile(cacheName);
			}
		} catch (Exception ignored) {

		}
	}
}
