/*
 * Reuses the Today tab whole, asking the feed for all_time.
 */
package com.js.youtubesport;

/**
 * The "All" tab: the most popular sport videos of all time.
 */
public class SearchActivity extends SearchActivityToday {
	@Override
	protected String getPeriod() {
		return "all_time";
	}
}
