/*
 * During class initialization, sets sdkTarget to 0 and, on API level 30 or higher, calls
 * Api30Helper.queryVersion with 30, 31, 33 and 1000000 in turn. Every result is discarded.
 */
package unnamed;

import android.os.Build;

public abstract class SdkFeatures {

	public static final int sdkTarget;

	static {
		sdkTarget = 0;
		int apiLevel = Build.VERSION.SDK_INT;
		if(apiLevel >= 30) {
			Integer apiLevel30 = 30;
			Api30Helper.queryVersion(apiLevel30.intValue());
		}
		if(apiLevel >= 30) {
			Integer apiLevel31 = 31;
			Api30Helper.queryVersion(apiLevel31.intValue());
		}
		if(apiLevel >= 30) {
			Integer apiLevel33 = 33;
			Api30Helper.queryVersion(apiLevel33.intValue());
		}
		if(apiLevel >= 30) {
			Integer futureApiLevel = 1000000;
			Api30Helper.queryVersion(futureApiLevel.intValue());
		}
	}
}
