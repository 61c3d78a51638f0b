/*
 * Reuses the Today tab whole, asking the feed for this_month.
 */
package com.js.youtubesport;

/**
 * The "Month" tab: the most popular sport videos of this month.
 */
public class SearchActivityMonth extends SearchActivityToday {
	@Override
	protected String getPeriod() {
		return "this_month";
	}
}
