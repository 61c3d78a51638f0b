// Stand-in for the Smaato SOMA ad dimensions.
package com.smaato.soma;

public enum AdDimension {
	MEDIUMRECTANGLE, LEADERBOARD, SKYSCRAPER
}
