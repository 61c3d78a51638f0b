/*
 * Reuses the Today tab whole, asking the feed for this_week.
 */
package com.js.youtubesport;

/**
 * The "Week" tab: the most popular sport videos of this week.
 */
public class SearchActivityWeek extends SearchActivityToday {
	@Override
	protected String getPeriod() {
		return "this_week";
	}
}
