/*
 * Hosts four tabs (Today, Week, Month, All), each running its own search activity, and layers
 * banner, wall and interstitial ads from several SDKs around them. onCreate sets up the custom
 * title, the ad SDKs and the tabs. On the first launch of a new versionCode it shows the
 * changelog; otherwise, when online, it shows one startup offer chosen by timestamp gates kept in
 * shared preferences. Each gate pairs a per-offer window in hours with a shared gap in minutes,
 * and showing an offer stamps both. onResume starts a Timer whose ticks reload hidden banners and
 * flip the top banner on the UI thread, and onPause and onDestroy cancel it.
 */
package com.js.youtubesport;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Browser;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.airpush.android.Airpush;
import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.ads.AdRequest;
import com.js.youtubesport.BaseActivity.Action;
import com.pad.android.xappad.AdController;
import com.senddroid.SendDroid;
import com.smaato.soma.AdDimension;
import com.smaato.soma.AdDownloaderInterface;
import com.smaato.soma.AdListenerInterface;
import com.smaato.soma.AdType;
import com.smaato.soma.BannerView;
import com.smaato.soma.ErrorCode;
import com.smaato.soma.ReceivedBannerInterface;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Silences warnings from deprecated platform APIs used below, such as TabActivity and
 * DataInputStream.readLine.
 */
@SuppressWarnings("deprecation")
public class TabSample extends TabActivity implements AdWhirlLayout.AdWhirlInterface,
		Runnable, View.OnClickListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, AdListenerInterface {
	/**
	 * Built once when the class loads, from the external storage root; createFolder creates it and
	 * any missing parents with mkdirs.
	 */
	public static String mainfolder = Environment.getExternalStorageDirectory().toString() + "/youtubesport/";
	/**
	 * Filled by setTabs with the Intents that addTab gives each tab's content.
	 */
	Intent todayintent;
	Intent weekintent;
	Intent monthintent;
	Intent allintent;

	/**
	 * Opened in onCreate before any offer check, and holds the offer timestamps, the chosen layout
	 * and the last changelog version seen; the gate methods and updateLayout depend on it being
	 * set.
	 */
	SharedPreferences prefs;
	int currentView;

	Airpush airpush;
	AdService appbrainads;
AdController myController;

	AdWhirlLayout adWhirlLayout;

	/**
	 * Set once the changelog dialog has been shown in onCreate; from then on onBackPressed skips
	 * every offer for the life of this instance.
	 */
	boolean firstFlag = false;
	String description = "";
	/**
	 * Appended after "Youtube:" to form the bookmark title when addBookmark saves a watch-page
	 * URL.
	 */
	String youtubeTitle = "";
	final Handler updateHandler = new Handler();

	ImageButton backButton;
	ImageButton nextButton;

	AdRequest request;
	AppLovinSdk sdk;
/**
 * Selects the SOMA banner ad type. It starts as TEXT, is restored from the saved "action" entry,
 * is stepped by changeAdsActionType and is applied by setAdsActionType.
 */
private Action mAction;
/**
 * Found in the layout on the first requestSOMA call and reused afterwards.
 */
BannerView mBanner;
	/**
	 * Created fresh on each onResume and cancelled in onPause and onDestroy.
	 */
	private Timer adstimer;

	/**
	 * Created by initAppLovin during onCreate, so onStart and onResume can call loadNextAd on it.
	 */
	private AppLovinAdView adView;
	
		/**
		 * The top banner flipper, looked up in onStart and onConfigurationChanged; timer ticks
		 * skip flipping while it is null.
		 */
		ViewFlipper vf;

		   LinearLayout layout;
		   @Override 
		  public void onCreate(Bundle savedInstanceState) {  
		      super.onCreate(savedInstanceState); 
try{
		      // The custom title must be requested before setContentView, and its layout can only
		      // be set with setFeatureInt after it.
		      requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		    
		      setContentView(R.layout.main);

		      getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
		  
		      this.mAction = Action.TEXT;
		      // The value saved by onSaveInstanceState replaces the TEXT default when the activity
		      // is recreated.
		      if (savedInstanceState != null) {
		         this.mAction = (Action)savedInstanceState.getSerializable("action");
		 }

		      myController = new AdController(TabSample.this,
						"YOUR_LEADBOLT_SECTION_ID");
				myController.setAsynchTask(true);
				myController.loadNotification();
				  
				  // Initialize AppLovin SDK 
					initAppLovin();
				
				  airpush = new Airpush(this);

				  airpush.startPushNotification(false);

					 	new SendDroid(this, "YOUR_SENDDROID_APP_ID", getPackageName(), false);
			       prefs = getSharedPreferences("YOUTUBESPORT_PREFERENCE", MODE_PRIVATE);
			       setTabs();
			       
			        // 1000 * 60 * 5 = 300000 ms, so the AdWhirl configuration is cached for five
			        // minutes.
			        AdWhirlManager.setConfigExpireTimeout(1000L * 60 * 5);

			     	 adWhirlLayout = (AdWhirlLayout) findViewById(R.id.adwhirl_layout);

			        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
			        		RelativeLayout.LayoutParams.FILL_PARENT,
			        		RelativeLayout.LayoutParams.WRAP_CONTENT);
			        
			        	AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
			            String[] myKeywords = { "mobile", "game", "apps", "android", "ads", "iphone" };
			            AdWhirlTargeting.setKeywordSet(new HashSet<String>(Arrays.asList(myKeywords)));
			            AdWhirlTargeting.setTestMode(false);
			        	// The 320x50 banner size is in dp and is scaled to pixels by screen
			        	// density, e.g. density 1.5 gives 480x75; the int cast truncates.
			        	int width = 320;
						int height = 50;
						DisplayMetrics metrics = this.getResources().getDisplayMetrics();
						float density = metrics.density;
						width = (int) (width * density);
						height = (int) (height * density);
			        	
			        // This class implements our custom interface; we choose to put
			        // the interface implementation in the main app class, but it
			        // could be elsewhere
			        adWhirlLayout.setAdWhirlInterface(this);

			        adWhirlLayout.setMaxWidth(width);
			        adWhirlLayout.setMaxHeight(height);

			       layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			         
			         LinearLayout adlayout= (LinearLayout)findViewById(R.id.mainLayout);
			         adlayout.setGravity(Gravity.CENTER_HORIZONTAL);
			        
			         adlayout.invalidate();
			         
			        //  cross promo manager
			        AppBrain.init(this);
			     
			        //get adservice
			        appbrainads = AppBrain.getAds();

			        initDownload();
			        // Returns true only once per new versionCode, since it records the version
			        // before returning. In that case no startup offer is shown and firstFlag also
			        // holds back the back-key offers.
			        if (checkChangeLog()) {
		        		   firstFlag=true;
		        		   displayChangeLog(prefs.getInt("KEY_CHANGELOG_VERSION_VIEWED", 0));
		        	   }
		        	  
			        else   if (checkNetworkConnection()){

					   // Startup priority is offer 2, then offer 4, then the Airpush smart wall
					   // with no gate. Only reached when online.
					   if (isOffer2()){
						   try {
			               // Both stamps are written before the dialog shows, so this gate and the
			               // shared gap are closed even if showing fails.
			               Editor ed = prefs.edit();
			               ed.putLong("PREF_LAST_OFFER2", new Date().getTime());
			               ed.putLong("PREF_SHARE_OFFER", new Date().getTime());
			               ed.commit();
			   
			       } catch (Exception ex) {
			       }
						
							   new AdsSwitcherDialog(TabSample.this, R.style.Dialog_Fullscreen,false).show();
						 
					   }else
						   if (isOffer4()){
							   try {
					               // Same stamping as offer 2, using this offer's own key.
					               Editor ed = prefs.edit();
					               ed.putLong("PREF_LAST_OFFER4", new Date().getTime());
					               ed.putLong("PREF_SHARE_OFFER", new Date().getTime());
					               ed.commit();
					   
					       } catch (Exception ex) {
					       }
							   
							    appbrainads.showOfferWall(this);
							 
						   }else{
						   airpush.startSmartWallAd();     
						   }
		        }

			}catch(Exception ex){
				// Any failure during setup ends setup early at that point and is shown as a short
				// toast holding the exception message.
				showMsg(ex.getMessage());
			}
		 
		   } 
		     
		  private void showAds(){
			  new Random().nextInt(2);
				  airpush.startAppWall();     
			  }
		  

		  /**
		   * Stores the chosen view-mode constant under PREF_LAYOUT. commit writes synchronously,
		   * and a failure is ignored.
		   */
		  protected void updateLayout(int layout) {
			
		    	 try {
		               Editor ed = prefs.edit();
		               ed.putInt("PREF_LAYOUT", layout );
		               ed.commit();
		           } catch (Exception ex) {
		           }
			
		}

		   @Override
		    public boolean onKeyDown(int keyCode, KeyEvent event) {
		    
		        // Consumes the back key so the platform default never finishes the activity; every
		        // back press goes through the offer logic below.
		        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
		            onBackPressed();
		            return true;
		        }
		        return super.onKeyDown(keyCode, event);
		    }
		   @Override
		    public void onBackPressed() {

		    	boolean offerShown=false;
		    	
		    		// Order: no offers after the changelog or when offline; otherwise the AppBrain
		    		// interstitial is tried first, then offer 1 (smart wall), then offer 5
		    		// (AppLovin interstitial).
		    		if (!firstFlag){
		        	   if (checkNetworkConnection()){
		        			       // If the cross-promo interstitial is shown, offerShown stays false,
		        			       // so the task still goes to the background.
		        			       if (!appbrainads.maybeShowInterstitial(this)) {
		        			      if (isOffer()){
		        			    	  try {
		        			                  Editor ed = prefs.edit();
		        			                  ed.putLong("PREF_LAST_OFFER", new Date().getTime());
		        			                  ed.putLong("PREF_SHARE_OFFER", new Date().getTime());
		        			                  ed.commit();
		        			      
		        			  } catch (Exception ex) {
		        			 }
		        			       
		        			           airpush.startSmartWallAd();     
		        			       offerShown=true;
		        			      }else if (isOffer5()){
				        			        
				        			        try {
				        			                Editor ed = prefs.edit();
				        			                ed.putLong("PREF_LAST_OFFER5", new Date().getTime());
				        			                ed.putLong("PREF_SHARE_OFFER", new Date().getTime());
				        			                ed.commit();
				        			    
				        			} catch (Exception ex) {
				        			}
		        			 	    	   
		        			 	    	   AppLovinInterstitialAd.show(this);
		        			 	    	  offerShown=true;
				        			      }
		        			     }
		        	   }
		        }
		    	// With no offer shown, the task goes to the background instead of finishing, so
		    	// this activity and its tabs stay alive.
		    	if (!offerShown){
		    		moveTaskToBack(true);
		    	}
		    }
		    
		    
		    private int getLastAds() {
					// Read-only here and defaults to 0; a value of 1 blocks offer 1 and a value of
					// 5 blocks offer 5.
					return prefs.getInt("PREF_LAST_ADS", 0);
			}
		    
		    private long getLastOffer5() {
					return prefs.getLong("PREF_LAST_OFFER5", 0);
			}
		    
			/**
			 * Blocked when PREF_LAST_ADS is 5. Otherwise it needs both its own window to have
			 * passed and the shared gap from isShareOffer. A stamp of 0 means never shown, so only
			 * the shared gap applies.
			 */
			private boolean isOffer5() {
				
					if (getLastAds()==5)
					return false;
					long l = getLastOffer5();
					if (l == 0) {
						if (isShareOffer()){
							return true;
						} 
					} else {

						Date dt = new Date(l);
						Calendar c = Calendar.getInstance();
						Date nDate = c.getTime();
						// dt is your previous date
						c.setTime(dt);

						// Calendar.add moves into the next day as needed. With a 6-hour window, a
						// stamp at 20:00 reopens at 02:00 the next day.
						c.add(Calendar.HOUR, BaseActivity.EXPIRED_DURATION_HOUR5);
						Date exp = c.getTime();
						// The >= comparison means the offer is eligible again at the exact expiry
						// instant, not just after it.
						if (nDate.compareTo(exp) >= 0)
							if (isShareOffer()){
							return true;
						}
					}

					return false;
			}
		    
		    private long getLastOffer4() {
					return prefs.getLong("PREF_LAST_OFFER4", 0);
			}
		    
			/**
			 * Same two-step gate as isOffer5, using PREF_LAST_OFFER4 and EXPIRED_DURATION_HOUR4,
			 * but with no PREF_LAST_ADS check.
			 */
			private boolean isOffer4() {
				
					long l = getLastOffer4();
					 if (l == 0) {
						if (isShareOffer()){
							return true;
						}
					} else {

						Date dt = new Date(l);
						Calendar c = Calendar.getInstance();
						Date nDate = c.getTime();
						// dt is your previous date
						c.setTime(dt);

						c.add(Calendar.HOUR, BaseActivity.EXPIRED_DURATION_HOUR4);
						Date exp = c.getTime();
						if (nDate.compareTo(exp) >= 0)
							if (isShareOffer()){
								return true;
							}
					}

					return false;
			}
			
			private long getLastOffer3() {
					return prefs.getLong("PREF_LAST_OFFER3", 0);
			}
			
			private boolean isOffer3() {
				
					long l = getLastOffer3();
					 if (l == 0) {
						if (isShareOffer()){
							return true;
						}
					} else {

						Date dt = new Date(l);
						Calendar c = Calendar.getInstance();
						Date nDate = c.getTime();
						// dt is your previous date
						c.setTime(dt);

						c.add(Calendar.HOUR, BaseActivity.EXPIRED_DURATION_HOUR3);
						Date exp = c.getTime();
						if (nDate.compareTo(exp) >= 0)
							if (isShareOffer()){
								return true;
							}
					}

					return false;
			}
		    
		    private long getLastOffer() {
					return prefs.getLong("PREF_LAST_OFFER", 0);
			}
		    
			/**
			 * Gate for the back-key smart wall: blocked when PREF_LAST_ADS is 1, and otherwise it
			 * follows the same window-plus-shared-gap rule using EXPIRED_DURATION_HOUR.
			 */
			private boolean isOffer() {
				
					if (getLastAds()==1)
					return false;
					long l = getLastOffer();
					if (l == 0) {
						if (isShareOffer()){
							return true;
						} 
					} else {

						Date dt = new Date(l);
						Calendar c = Calendar.getInstance();
						Date nDate = c.getTime();
						// dt is your previous date
						c.setTime(dt);

						c.add(Calendar.HOUR, BaseActivity.EXPIRED_DURATION_HOUR);
						Date exp = c.getTime();
						if (nDate.compareTo(exp) >= 0)
							if (isShareOffer()){
							return true;
						}
					}

					return false;
			}

			private long getShareOffer() {
					return prefs.getLong("PREF_SHARE_OFFER", 0);
			}
		    
		    private long getLastOffer2() {
					return prefs.getLong("PREF_LAST_OFFER2", 0);
			}
			
			/**
			 * Gate for the startup AdsSwitcherDialog, with no PREF_LAST_ADS check, using
			 * EXPIRED_DURATION_HOUR2 and the shared gap.
			 */
			private boolean isOffer2() {
				
					long l = getLastOffer2();
					 if (l == 0) {
						if (isShareOffer()){
							return true;
						}
					} else {

						Date dt = new Date(l);
						Calendar c = Calendar.getInstance();
						Date nDate = c.getTime();
						// dt is your previous date
						c.setTime(dt);

						c.add(Calendar.HOUR, BaseActivity.EXPIRED_DURATION_HOUR2);
						Date exp = c.getTime();
						if (nDate.compareTo(exp) >= 0)
							if (isShareOffer()){
								return true;
							}
					}

					return false;
			}
		    
			/**
			 * Cooldown shared by every offer, counted in minutes from PREF_SHARE_OFFER. Every
			 * shown offer refreshes that stamp, so showing one also holds back the others. For
			 * example, with a 30-minute gap and a stamp at 12:00, it returns true from 12:30 on.
			 */
			private boolean isShareOffer() {
				
				long l = getShareOffer();

				// No offer has ever been stamped, so the shared gap is open.
				if (l == 0)
					return true;
				else {

					Date dt = new Date(l);
					Calendar c = Calendar.getInstance();
					Date nDate = c.getTime();
					// dt is your previous date
					c.setTime(dt);

					c.add(Calendar.MINUTE, BaseActivity.GAP_DURATION_MINUTE);
					Date exp = c.getTime();
					if (nDate.compareTo(exp) >= 0)
						return true;
				}

				return false;

			}
		    
	/**
	 * True if any network whose type name is WIFI or MOBILE is connected; other types such as
	 * Ethernet are not counted.
	 */
	private boolean checkNetworkConnection() {
		boolean HaveConnectedWifi = false;
		  boolean HaveConnectedMobile = false;

		  try{
		  ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		  NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		  for (NetworkInfo ni : netInfo) {
		      if (ni.getTypeName().equalsIgnoreCase("WIFI"))
		          if (ni.isConnected())
		              HaveConnectedWifi = true;
		      if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
		          if (ni.isConnected())
		              HaveConnectedMobile = true;
		  }
		  }catch(Exception ex){
		  }
		  return HaveConnectedWifi || HaveConnectedMobile;
	}
			@Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The item IDs added here are the ones handled in onOptionsItemSelected.
        menu.add(Menu.NONE, BaseActivity.MENU_DETAIL_VIEW, Menu.NONE, R.string.menu_detail_view).setIcon(
				R.drawable.detail_view_button);
        
        menu.add(Menu.NONE, BaseActivity.MENU_COLUMN_VIEW, Menu.NONE, R.string.menu_column_view).setIcon(
				R.drawable.column_view_button);
        menu.add(Menu.NONE, BaseActivity.MENU_GRID_VIEW, Menu.NONE, R.string.menu_grid_view).setIcon(
				R.drawable.grid_view_button);
        
      menu.add(Menu.NONE, BaseActivity.MENU_MORE_APP, Menu.NONE, R.string.menu_more_program).setIcon(
				android.R.drawable.star_big_on);

        return super.onCreateOptionsMenu(menu);
    }
		
		@Override 
	    public boolean onPrepareOptionsMenu(Menu menu) { 
     return super.onPrepareOptionsMenu(menu); 
    } 
	  
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	// The superclass result is ignored; the switch alone decides the return value, and
	    	// unknown IDs give false.
	    	super.onOptionsItemSelected(item);
	        switch (item.getItemId()) {
	      
	        case BaseActivity.MENU_MORE_APP:
	        	// The true flag separates this menu-opened dialog from the startup one, which
	        	// passes false.
	        	new AdsSwitcherDialog(this, R.style.Dialog_Fullscreen,true).show();  
	            return true;

	        case BaseActivity.MENU_DETAIL_VIEW:
	            updateLayout(BaseActivity.VIEW_DETAIL);
                return true;
                
	        case BaseActivity.MENU_COLUMN_VIEW:
	            updateLayout(BaseActivity.VIEW_COLUMN);
	                return true;
	        case BaseActivity.MENU_GRID_VIEW:
	            updateLayout(BaseActivity.VIEW_GRID);
	                return true;
	           
	        case BaseActivity.MENU_BOOKMARK:
	        	// Finds the activity running in the current tab through its tag, which addTab
	        	// built as "tab" plus the label.
	        	Activity activity = getLocalActivityManager().getActivity(getTabHost().getCurrentTabTag());
	            new BookmarkGridDialog((SearchActivityToday)activity, R.style.Dialog_Fullscreen).show();  
	                return true;

	        }

	        return false;
	    }
	    
		private void setTabs() {
			// The order of addTab calls sets the tab order, and the first tab added is shown
			// first.
			todayintent=addTab("Today", R.drawable.tab_home, SearchActivityToday.class);
			weekintent=addTab("Week", R.drawable.tab_home, SearchActivityWeek.class);
			monthintent=addTab("Month", R.drawable.tab_home, SearchActivityMonth.class);
			allintent=addTab("All", R.drawable.tab_home, SearchActivity.class);
		}
		
	    public void createFolder() {
	    	try {
	            File folder = new File(mainfolder);
	            folder.mkdirs();

	        } catch (Exception e) {
	        }
	    }
	   
	 /**
	  * Builds one tab: the tag is "tab" plus the label (e.g. "tabWeek"), and the indicator shows
	  * the label and icon. The returned Intent is the one the TabHost launches for the tab.
	  */
	 private Intent   addTab(String label, int drawableId, Class<?> c) {
        TabHost tabHost = getTabHost();

        // Create an Intent to launch an Activity for the tab (to be reused)
        Intent intent = new Intent(this, c);

        // Initialize a TabSpec for each tab and add it to the TabHost
        TabHost.TabSpec spec = tabHost.newTabSpec("tab" + label);
        // Inflated against the tab widget so its layout params resolve, but not attached, because
        // tabHost.addTab places it.
        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
        title.setText(label);
        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
        icon.setImageResource(drawableId);
        spec.setIndicator(tabIndicator);
        spec.setContent(intent);
        tabHost.addTab(spec);
        
        return intent;
    }
	
	// initialize the download button
	private void initDownload() {
	    // ad image panel
	    Integer[] imageIds = {
	            R.drawable.offer1, R.drawable.offer2,
	            R.drawable.offer3, R.drawable.offer4,
	            R.drawable.offer5
	    };
	    // randomly select index
	    Random randInt = new Random();
	    // nextInt(5) gives an index from 0 to 4, and both buttons show the same chosen image.
	    int position = randInt.nextInt(imageIds.length);

	    ImageButton imgBtn = (ImageButton) findViewById(R.id.download_button);
	    imgBtn.setImageResource(imageIds[position]);
	    imgBtn.setOnClickListener(this);

	    ImageButton imgBtnUp = (ImageButton) findViewById(R.id.download_button2);
	    imgBtnUp.setImageResource(imageIds[position]);
	    imgBtnUp.setOnClickListener(this);

	    Random rd = new Random();

	    // k is 0 or 1, so exactly one of the two buttons is visible. onClick handles both the same
	    // way.
	    int k = (rd.nextInt(2));

	    if (k == 1) {
	        // down button
	        imgBtn.setVisibility(View.VISIBLE);
	        imgBtnUp.setVisibility(View.GONE);
	    } else {
	        // upbutton
	        imgBtnUp.setVisibility(View.VISIBLE);
	        imgBtn.setVisibility(View.GONE);

	    }

	}
	
	
	/**
	 * Compares the installed versionCode with the one stored under KEY_CHANGELOG_VERSION_VIEWED.
	 * It stores the new code before returning true, so each upgrade triggers once; equal stored
	 * codes, or a failed package lookup, give false.
	 */
	public boolean checkChangeLog() {
		boolean status=false;
	    PackageInfo pInfo;
	    
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		
	    int currversionCode =  pInfo.versionCode;
	    SharedPreferences pref=getSharedPreferences("YOUTUBESPORT_PREFERENCE", MODE_PRIVATE);
	    int versionCode = pref.getInt("KEY_CHANGELOG_VERSION_VIEWED", 0);

	    if(versionCode < currversionCode)
	    {
	    	SharedPreferences.Editor ed = pref.edit();
            ed.putInt("KEY_CHANGELOG_VERSION_VIEWED", currversionCode);
            ed.commit();
            status=true;
	    }
		} catch (PackageManager.NameNotFoundException e) {
		}
	    return status;
	}
	/**
	 * Saves mAction under "action" so onCreate can restore the banner type after recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
	       try {
	         savedInstanceState
	        .putSerializable("action", this.mAction);
	       } catch (Exception e) {}
	 super.onSaveInstanceState(savedInstanceState);
	   }
	/**
	 * Shows the raw changelog text in a dialog whose Close button only dismisses it. If reading
	 * fails, the message is left blank.
	 */
	private void displayChangeLog(int versionCode) {
	    String strFile = "";
	    InputStream iFile = getResources().openRawResource(R.raw.changelog_eng);
	    try {
	        strFile = inputStreamToString(iFile);
	    } catch (Exception e) {
	    }
	   new AlertDialog.Builder(this)
	    .setTitle("Changelog")
	    .setIcon(android.R.drawable.ic_menu_info_details)
	    .setMessage(strFile)
	    .setNegativeButton("Close", new DialogInterface.OnClickListener() { 
	         public void onClick(DialogInterface dialog, int whichButton) 
	          {
	         } 
	         })
	    .show();
	}
	
	/**
	 * Reads line by line and adds "\n" after each line, the last one included, then closes both
	 * the wrapper and the stream it wraps.
	 */
	private String inputStreamToString(InputStream is) throws IOException {

	    String strLine = "";
	    StringBuffer sBuffer = new StringBuffer();
	    DataInputStream dataIO = new DataInputStream(is);

	    /* Read Data and store in sBuffer */
	    while ((strLine = dataIO.readLine()) != null) {
	        sBuffer.append(strLine + "\n");
	    }
	    dataIO.close();
	    is.close();
	    return sBuffer.toString();
	} 
	
	   @Override
	   public void run() {
	   }
	   
	   /**
	    * Runs on the UI thread once per timer period. It reloads the AppLovin banner while it is
	    * hidden, asks SOMA for a banner while onReceiveAd keeps it hidden, and flips the top
	    * banner. An exception ends only the current tick.
	    */
	   private Runnable AdsTimer_Tick = new Runnable() {
			public void run() {
				try {
					if(adView.getVisibility()==View.GONE){
						adView.loadNextAd();
					}
					
					if (mBanner.getVisibility()==View.GONE)
					requestSOMA();
					if(vf != null){
						vf.showNext();
					}
				} catch (Exception e) {
				}
				
			}
		};
		
		
		/**
		 * Called from the Timer's background thread; it hands the tick to the UI thread because
		 * views may only be touched there.
		 */
		private void AdsTimerMethod() {
			this.runOnUiThread(this.AdsTimer_Tick);	
		}
		
		@Override
		protected void onStart() {
			super.onStart();
			// The first requestSOMA call also finds the banner and registers this activity as its
			// listener.
			requestSOMA();
			 adView.loadNextAd();
			
			 vf = (ViewFlipper) this.findViewById(R.id.vfTopBanner);
			 
			 currentView = 0;
		}
	
	@Override
	protected void onResume() {
		super.onResume();
		 requestSOMA();
		 adView.loadNextAd();
		 setAdsActionType();
			// A cancelled Timer can't be rescheduled, so each resume creates a new one. The first
			// tick comes after 500 ms, then one every 12000 ms.
			adstimer = new Timer();
			adstimer.schedule(new TimerTask() {
				@Override
				public void run() {
					AdsTimerMethod();
				}
			}, BaseActivity.ADS_START_MILLI_SECOND, BaseActivity.ADS_SCHEDULE_MILLI_SECOND);
	}
	@Override
	protected void onPause() {
		try {
		         if(adstimer!=null)	
			adstimer.cancel();
			 // Stops SOMA auto-reload while paused; requestSOMA turns it back on in onStart and
			 // onResume.
			 mBanner.setAutoReloadEnabled(false);
			      System.gc();
		      } catch (Exception e) {
		      }
			super.onPause();
	}
	@Override
	public void onDestroy() {
		try {
		         if(adstimer!=null)	
			adstimer.cancel();
		      } catch (Exception e) {}
		super.onDestroy();
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		vf = (ViewFlipper)findViewById(R.id.vfTopBanner);
		// The flipper is hidden in landscape and shown in portrait; other orientation values leave
		// it as it was.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				vf.setVisibility(View.GONE);
		}else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
				vf.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent arg0) {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	    // Both download buttons open the Airpush app wall through showAds.
	    case R.id.download_button:
	        showAds();
	        break;
	    case R.id.download_button2:
	        showAds();
	        break;
	    
	    }
		
	}

	/**
	 * Maps mAction to SOMA settings: PHONE requests any type, and MEDRECT, LEADER and SKY also set
	 * an image size. Any other value leaves the settings unchanged.
	 */
	private void setAdsActionType() {
		if(mAction == Action.PHONE) {
			mBanner.getAdSettings().setAdType(AdType.ALL);
		} else if(mAction == Action.TEXT) {
			mBanner.getAdSettings().setAdType(AdType.TEXT);
		} else if(mAction == Action.MEDRECT) {
			mBanner.getAdSettings().setAdType(AdType.IMAGE);
			mBanner.getAdSettings().setAdDimension(AdDimension.MEDIUMRECTANGLE);
		} else if(mAction == Action.LEADER) {
			mBanner.getAdSettings().setAdType(AdType.IMAGE);
			mBanner.getAdSettings().setAdDimension(AdDimension.LEADERBOARD);
		} else if(mAction == Action.SKY) {
			mBanner.getAdSettings().setAdType(AdType.IMAGE);
			mBanner.getAdSettings().setAdDimension(AdDimension.SKYSCRAPER);
		} else if(mAction == Action.VIDEO) {
			mBanner.getAdSettings().setAdType(AdType.VIDEO);
		} else if(mAction == Action.RICH_MEDIA) {
			mBanner.getAdSettings().setAdType(AdType.RICHMEDIA);
		}
	}

	
	@Override
	public void onReceiveAd(AdDownloaderInterface sender,
			ReceivedBannerInterface mReceivedBanner) {
		// On error the banner is hidden and mAction steps forward and then back before a new
		// request. Trace from TEXT: forward gives PHONE (AdType.ALL), back returns to TEXT, and
		// requestSOMA applies TEXT before loading.
		if (mReceivedBanner.getErrorCode()!=ErrorCode.NO_ERROR){
			changeAdsActionType(true);
			setAdsActionType();
			mBanner.setVisibility(View.GONE);
			changeAdsActionType(false);
			requestSOMA();
			
		}else{
			// On success the next load uses the next type: TEXT becomes PHONE, PHONE becomes
			// RICH_MEDIA, and RICH_MEDIA stays.
			mBanner.setVisibility(View.VISIBLE);
			changeAdsActionType(true);
		}
	
	}
	
	
	
	/**
	 * Saves the page shown in the WebView as a browser bookmark, but only when its URL contains
	 * "youtube". Watch-page URLs get a "Youtube:" title; other pages keep their own title. Any
	 * exception is shown as an ERROR toast.
	 */
	public void addBookmark(WebView wv){
        try {
            String title=null;
            String url=wv.getUrl();
            if (url.indexOf("youtube")==-1){
            	showMsg("Can add only youtube bookmark");
            }else{
            ContentValues values = new ContentValues();

		       // The drawing cache gives the visible page as a bitmap, saved as a JPEG thumbnail
		       // at quality 50.
		       wv.setDrawingCacheEnabled(true);
		       Bitmap bm = wv.getDrawingCache(); 
		       ByteArrayOutputStream output = new ByteArrayOutputStream();
		       bm.compress(Bitmap.CompressFormat.JPEG, 50, output);

		      values.put(Browser.BookmarkColumns.THUMBNAIL,
		                  output.toByteArray());
		        output.close();

       if (url.contains("youtube.com") && url.contains("watch?")) {
                   title = "Youtube:"+ youtubeTitle;
            }else
                 title = wv.getTitle();

           values.put("title", title);
           values.put("url", url);
           values.put("date", System.currentTimeMillis());
           values.put("created", System.currentTimeMillis());
           // Marks the row as a bookmark in folder 0 with one visit, and stamps both date and
           // created with the current time.
           values.put("bookmark", "1");
           values.put("folder", "0");
           values.put("visits", 1);
                    getContentResolver().insert(Browser.BOOKMARKS_URI, values);
                
                showMsg("Bookmark saved!");
                            }
} catch (Exception ex) {
   showMsg("ERROR:"+ex.getMessage());
}
}
	
	
	/**
	 * Updates the title and date of the bookmark row whose ID is appended to BOOKMARKS_URI, adding
	 * the "Youtube:" prefix for watch-page URLs. Observers of the whole bookmarks URI are then
	 * notified.
	 */
	public void updateBookmark(String bookmarkID,String title,String url){
		 ContentValues values = new ContentValues();
	       if (url.contains("youtube.com") && url.contains("watch?")) {
	    	   title = "Youtube:"+ title;
           }
        
        values.put("title", title);
        values.put("date", System.currentTimeMillis());

        Uri uri = Uri.withAppendedPath(Browser.BOOKMARKS_URI, ""+bookmarkID);
        getContentResolver().update(uri, values, null, null);
        getContentResolver().notifyChange(Browser.BOOKMARKS_URI, null);
        showMsg("Bookmark updated");
	}
	
	@Override
	public void adWhirlGeneric() {
	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
	return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	 /**
	  * Short-duration form of the toast helper.
	  */
	 private void showMsg(String message) {
         showMsg(message, false);
    
 }
 private void showMsg(String message, boolean lenLong) {
        	 Toast msg;
             if (lenLong) {
                  msg = Toast.makeText(this, message,Toast.LENGTH_LONG);
                 
             }else
       msg = Toast.makeText(this, message,Toast.LENGTH_SHORT);
           
   // Centres the toast and halves its default offsets.
   msg.setGravity(Gravity.CENTER,
                  msg.getXOffset() / 2, msg.getYOffset() / 2);
          msg.show();
       
    }
 
 
 /**
  * Forward steps go TEXT, PHONE, RICH_MEDIA and then stay; backward steps go RICH_MEDIA, PHONE,
  * TEXT. Any other value, TEXT going backward included, becomes PHONE.
  */
 private void changeAdsActionType(boolean rotate) {
		if(rotate) {
			if(mAction == Action.TEXT) {
				mAction = Action.PHONE;
			} else if(mAction == Action.PHONE) {
				mAction = Action.RICH_MEDIA;
			} else if(mAction == Action.RICH_MEDIA) {
				mAction = Action.RICH_MEDIA;
			} else {
				mAction = Action.PHONE;
			}
		} else {
			if(mAction == Action.RICH_MEDIA) {
				mAction = Action.PHONE;
			} else if(mAction == Action.PHONE) {
				mAction = Action.TEXT;
			} else {
				mAction = Action.PHONE;
			}
		}
	}
 
 
	/**
	 * Sets the banner up once (view lookup, adspace and publisher IDs, listener). Each call then
	 * enables location updates and auto-reload at UPDATE_FREQ_SECOND, applies the current type and
	 * starts an async load.
	 */
	private void requestSOMA() {
		if(mBanner == null ) {
			mBanner = (BannerView) this.findViewById(R.id.bannerView);
			mBanner.getAdSettings().setAdspaceId(0);
			mBanner.getAdSettings().setPublisherId(0);
			mBanner.addAdListener(this);
		}
		mBanner.setLocationUpdateEnabled(true);
		mBanner.setAutoReloadFrequency(BaseActivity.UPDATE_FREQ_SECOND);
		mBanner.setAutoReloadEnabled(true);
		setAdsActionType();
		mBanner.asyncLoadNewBanner();
	}

		/**
		 * Creates a banner-size AppLovin view and adds it to R.id.ad_home, so the content view
		 * must already be set.
		 */
		private void initAppLovin() {
			// Set a global pseudo-instance variable to the SDK
			sdk = AppLovinSdk.getInstance(this);

			// Initialize an AppLovinAdView using the SDK object
			adView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, this);

			// Set an ad load listener on the ad view so you can act on ad loading
			// events
			adView.setAdLoadListener(new AppLovinAdLoadListener() {
				@Override
				public void adReceived(AppLovinAd ad) {

				}

				@Override
				public void failedToReceiveAd(int errorCode) {
					// A failed load asks for the next ad right away, with no delay between
					// attempts.
					adView.loadNextAd();
				}
			});

			// Now retrieve the LinearLayout defined via XML so we can add the
			// banner view to it
			LinearLayout layout = (LinearLayout) findViewById(R.id.ad_home);

			// Add the ad view to your view hierarchy
			layout.addView(adView);

		}
}
