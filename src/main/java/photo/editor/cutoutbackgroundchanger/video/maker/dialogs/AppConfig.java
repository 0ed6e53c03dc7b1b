/*
 * Static helpers and one instance method. checkPermission gates storage work, and clearCache with
 * its recursive helper removes everything below the cache directory. showClearCacheDialog asks
 * first and leaves the clearing to DialogClickListener.
 */
package photo.editor.cutoutbackgroundchanger.video.maker.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;

/**
 * Storage permission check, cache clearing and the parts of the more-apps server address.
 */
public class AppConfig {
	public static String urlDomain = "examplestudio";
	public static String urlFolder = "moreapps";
	public static String urlSubFolder = "api";
	public static String urlFile = "apps.php";

	/**
	 * Both permissions are always requested together, even when only one is missing.
	 */
	static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * True when saving may write to storage. Otherwise the permissions are asked for from the
	 * activity that context is, and false is returned so the caller opens nothing yet.
	 */
	public static boolean checkPermission(Context context) {
		// Stops at the first missing permission; the request covers the whole array with request
		// code 1, so the answer goes to that activity's permission result callback.
		for (String permission : STORAGE_PERMISSIONS) {
			if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
				// The cast requires context to be an Activity; any other Context throws
				// ClassCastException here.
				ActivityCompat.requestPermissions((Activity) context, STORAGE_PERMISSIONS, 1);
				return false;
			}
		}
		return true;
	}

	// Empties the cache directory but keeps the directory itself.
	public static void clearCache(Context context) {
		// listFiles gives null if the cache directory cannot be read, and then nothing is deleted.
		File[] files = context.getCacheDir().listFiles();
		if (files != null) {
			for (File file : files) {
				deleteFile(file);
			}
		}
	}

	private static void deleteFile(File file) {
		// Children are deleted first because File.delete fails on a directory that is not empty;
		// for a plain file listFiles gives null and only the file itself is deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}

	// Asks before clearing the cache; only the positive button clears it (see DialogClickListener).
	public void showClearCacheDialog(Context context) {
		// One listener serves both buttons; it is built with this AppConfig and the context.
		DialogClickListener listener = new DialogClickListener(this, context);
		new AlertDialog.Builder(context).setMessage("Clear cache?")
				.setPositiveButton("Yes", listener)
				.setNegativeButton("No", listener)
				.show();
	}
}
