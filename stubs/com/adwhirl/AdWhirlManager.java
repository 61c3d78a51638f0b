// Stand-in for the AdWhirl configuration manager: no configuration is fetched.
package com.adwhirl;

public class AdWhirlManager {
	public static void setConfigExpireTimeout(long timeout) {
	}
}
