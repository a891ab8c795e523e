/*
 * Small helpers: regex group extraction plus queries on the context's resources and configuration.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.content.res.Configuration;

import cc.fenvatec.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtil {
	public static List<String> findGroups(String content, String pat) {
		List<String> groups = new ArrayList<String>();
		Matcher matcher = Pattern.compile(pat).matcher(content);

		while (matcher.find()) {
			// Only the first capture group of each match is kept, so a pattern without groups
			// returns an empty list.
			if (matcher.groupCount() >= 1) {
				groups.add(matcher.group(1));
			}
		}
		return groups;
	}

	public static boolean isTablet(Context context) {
		// Reads a boolean resource, so the answer comes from whichever resource qualifier set is
		// chosen for the device.
		return context.getResources().getBoolean(R.bool.is_tablet);
	}

	public static boolean isDarkMode(Context context) {
		return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
	}

	public  static int getScreenOrientation(Context context){
			// Any value that is not portrait, including undefined, is reported as landscape.
			if(context.getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
				return Configuration.ORIENTATION_PORTRAIT;
			}else {
				return Configuration.ORIENTATION_LANDSCAPE;
			}
	}


}
