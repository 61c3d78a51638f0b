// Stand-in for the AppLovin ad sizes.
package com.applovin.sdk;

public enum AppLovinAdSize {
	BANNER
}
