// Stand-in for AdWhirl's ad targeting settings: nothing is targeted.
package com.adwhirl;

import java.util.Set;

public class AdWhirlTargeting {
	public enum Gender {
		MALE
	}

	public static void setGender(Gender gender) {
	}

	public static void setKeywordSet(Set<String> keywords) {
	}

	public static void setTestMode(boolean testMode) {
	}
}
