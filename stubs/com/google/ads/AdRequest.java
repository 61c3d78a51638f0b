// Stand-in for the Google Ads request.
package com.google.ads;

public class AdRequest {
}
