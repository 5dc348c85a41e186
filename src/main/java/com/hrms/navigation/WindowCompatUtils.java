/*
 * Sets a window's status bar colour on API 21 and newer devices and does nothing on older ones.
 */
package com.hrms.navigation;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Window;

public class WindowCompatUtils {

	@TargetApi(21)
	public static void setStatusBarcolor(Window mWindow, int color){
		if(Build.VERSION.SDK_INT >= 21) mWindow.setStatusBarColor(color);
	}
}
