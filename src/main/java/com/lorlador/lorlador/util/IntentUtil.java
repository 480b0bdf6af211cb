/*
 * Starts an activity for an intent while keeping chosen packages, by default this app's own
 * variants, out of the list the user picks from. It resolves every matching activity, builds one
 * package-pinned copy of the intent per allowed package and hands those copies to a system
 * chooser. If the start fails, it shows a toast and returns false.
 */
package com.lorlador.lorlador.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class IntentUtil {
	public static boolean startActivityExcludingApp(Context context, Intent intent) {
		Set<String> excludedPackages = new HashSet<>();
		excludedPackages.add("com.lorlador.lorlador");
		excludedPackages.add("com.lorlador.lorlador.dev");
		excludedPackages.add("com.lorlador.lorlador.staging");
		// Adds the running package, which the set ignores if it is already listed.
		excludedPackages.add(context.getPackageName());
		return startActivityWithExclusion(context, intent, excludedPackages.toArray(new String[excludedPackages.size()]));
	}

	public static boolean startActivityWithExclusion(Context context, Intent intent, String...excludedPackages) {
		Set<String> exclusions = new HashSet<>(Arrays.asList(excludedPackages));

		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
		List<Intent> targetIntents = new ArrayList<>();

		for (ResolveInfo resInfo : resInfos) {
			String packageName = resInfo.activityInfo.packageName;

			if (!exclusions.contains(packageName)) {
				Intent targetIntent = new Intent(intent);
				targetIntent.setPackage(packageName);
				targetIntents.add(targetIntent);
			}
		}

		boolean startSuccess = false;

		try {
			if (targetIntents.size() > 0) {
				// The first copy becomes the chooser's target and the rest go in as initial
				// intents; for example, three handlers with one excluded leave two copies, one as
				// the target and one as an extra.
				Intent chooser = Intent.createChooser(targetIntents.remove(0), null);
				chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[targetIntents.size()]));
				context.startActivity(chooser);
			}
			else {
				// With no allowed handler the unfiltered intent is started, and if nothing
				// resolves it the exception lands in the catch below.
				context.startActivity(intent);
			}
			startSuccess = true;
		}
		catch (Exception e) {
			Toast.makeText(context, "No apps found to open this link", Toast.LENGTH_SHORT).show();
		}

		return startSuccess;
	}
}
