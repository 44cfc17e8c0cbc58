/*
 * Base activity for screens that list the videos of one feed stored in a content provider, keyed
 * by a channel row. On create and resume, loadFeed inserts a channel row for the feed URL and
 * reads back the row the provider returns. If its last_update is more than five minutes old, it
 * clears old items, registers a response receiver and starts YouTubeService with the URL and
 * channel id. The start and response receivers turn the service's broadcasts into showing or
 * hiding a refresh spinner. When the processed broadcast for this feed arrives, the cursor is
 * requeried, swapped into the adapter and last_update is stamped. Rows can be opened in a player
 * or browser, or shared as text.
 */
package com.mivorio.dev354080.app504536;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class YouTubeActivityBase extends SherlockActivity {
    /**
     * Each screen's own feed. onCreate sets it from getFeedUrl(), and both receivers compare
     * incoming URLs against it.
     */
    String feedUrl = null;

    /**
     * -1 marks the style as unresolved; onCreate asks ActionBarHelper only while it is still -1,
     * so a value set before onCreate is kept.
     */
    int actionBarStyle = -1;
    /**
     * Rows of the current channel; playVideo and shareVideo move it to the list position they are
     * given, so positions must match this cursor's order.
     */
    Cursor feedCursor = null;

    /**
     * Non-null while a refresh started by loadFeed is in flight; loadFeed does nothing while it is
     * set, so at most one refresh runs at a time.
     */
    private YouTubeResponseReceiver responseReceiver = null;
    private YouTubeStartReceiver startReceiver = null;

    /**
     * Stays -1 until loadFeed parses it from the channel URI; loadCursor and both last_update
     * writes filter on it.
     */
    long channelId = -1;

    /**
     * Null until the options menu is built; showProgress called before then only sets
     * refreshPending, and onCreateOptionsMenu replays it.
     */
    private MenuItem refreshItem = null;
    private boolean refreshPending = false;

    /**
     * The null check keeps the receiver from being registered twice; onPause unregisters it and
     * nulls the field so onResume can register a fresh one.
     */
    private void registerStartReceiver() {
        if (startReceiver == null) {
            IntentFilter startFilter = new IntentFilter("com.mivorio.dev354080.app504536.intent.action.FEED_STARTING");
            startFilter.addCategory(Intent.CATEGORY_DEFAULT);
            startReceiver = new YouTubeStartReceiver(this);
            registerReceiver(startReceiver, startFilter);
        }
    }

    final void loadCursor() {
		ContentResolver resolver = getContentResolver();
		String[] projection = {
				"_id",
				"title",
				"video_id",
                "description",
                "pubdate",
                "thumb"
		 };
		String selection = "channel_id = ?";
		String[] selectionArgs = { Long.toString(channelId) };
		
		// The old cursor is released from activity management before the field is replaced, so the
		// activity does not keep managing a cursor nobody uses.
		if (feedCursor != null) {
			stopManagingCursor(feedCursor);
			feedCursor.deactivate();
			feedCursor = null;
		}
		// A null sort order leaves row order to the provider.
		feedCursor = resolver.query(
				VideoContract.contentUri, 
				projection, 
				selection, 
				selectionArgs, 
				null);
			startManagingCursor(feedCursor);    			
	}
	
	protected abstract String getFeedUrl();
	
	public final void playVideo(int position) {
        if (position >= 0) {
		    Cursor cursor = feedCursor;
            cursor.moveToPosition(position);
            String videoId = cursor.getString(cursor.getColumnIndexOrThrow("video_id"));
            String webUrl = "";
            if (videoId != null && !videoId.equals("")) {
                webUrl = "http://www.youtube.com/watch?v=" + videoId;
        	}
		
        	Intent intent = null;
            if (videoId != null && !videoId.equals("")) {
        		intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
                intent.putExtra("VIDEO_ID", videoId);
        		PackageManager packageManager = getPackageManager();
        	    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        	    if(list.size() == 0) {
            		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        	    }
        	} else if (webUrl != null && !webUrl.equals("")) {
        		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        	}
        	if (intent != null) {
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException ex){
                    // Try launching the video in the regular browser
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                        startActivity(intent);
                    } catch(Exception ex2) {
                    }
                }
        	}
        }
	}

	protected abstract void setAdapter(VideoListAdapter adapter);
	protected abstract VideoListAdapter getAdapter();

    /**
     * Skipped while a refresh is in flight or when the URL is null or empty. Without force, a
     * refresh starts when last_update is missing, unparseable, or older than five minutes.
     * Example: last update 10:00 gives a check time of 10:05; at 10:06 the compare is negative and
     * it refreshes, at 10:03 it is positive and it does not.
     */
    public final void loadFeed(boolean force) {
        if (responseReceiver == null && feedUrl != null && !feedUrl.equals("")) {
    		ContentResolver resolver = getContentResolver();

	    	ContentValues newValues = new ContentValues();
	    	newValues.put("title", feedUrl);
	    	newValues.put("link", feedUrl);
	    	Uri channelUri = resolver.insert(ChannelContract.contentUri, newValues);
    		
	    	int refreshTime = 5; // in minutes
	    	String currentTime = DateUtils.currentDateString();
	    	
	    	boolean feedRefresh = false;
            Cursor cursor = resolver.query(channelUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // channelId is taken from the trailing id of the inserted URI, and only once that
                // row could be read.
                channelId = ContentUris.parseId(channelUri);
            	
                boolean forceRefresh = force;
    			if (!forceRefresh) {
	    	    	int lastUpdateIndex = cursor.getColumnIndexOrThrow("last_update");
	            	String lastUpdate = cursor.getString(lastUpdateIndex);
	            	if (lastUpdate == null || lastUpdate.equals("")) {
	            		forceRefresh = true;
	            	} else {
	    				Date lastUpdateDate = DateUtils.parseDate(lastUpdate);
	    				if (lastUpdateDate == null) {
	    					forceRefresh = true;
	    				} else {
	    					Calendar calendar = Calendar.getInstance();
	                    	calendar.setTime(lastUpdateDate);
	    					calendar.add(Calendar.MINUTE, refreshTime);
						
							Date lastRefreshCheckTime = calendar.getTime();
		        			
							Date currentDate = DateUtils.parseDate(currentTime);
	        				// Starting at -1 means a failed parse of the current time also counts
	        				// as stale and forces a refresh.
	        				int dateCompareResult = -1;
	        				if (lastRefreshCheckTime != null &&
	        						currentDate != null) {
	        					dateCompareResult = lastRefreshCheckTime.compareTo(currentDate);
	        				}
	                		if (dateCompareResult < 0) {    	                			
	        					forceRefresh = true;
	        				}
    					}
    				}
    			}
    		
	            if (forceRefresh) {
                    feedRefresh = true;
	            	// Old items are cleared only on an automatic refresh; a forced refresh from
	            	// the menu keeps them.
	            	if (!force) {
	            		clearOldItems();
	            	}

	            	IntentFilter filter = new IntentFilter("com.mivorio.dev354080.app504536.intent.action.FEED_PROCESSED");
	            	filter.addCategory(Intent.CATEGORY_DEFAULT);
	            	responseReceiver = new YouTubeResponseReceiver(this);
	            	registerReceiver(responseReceiver, filter);
	            	
	            	// Clear the last update date until the feed has been processed
                    ContentValues thisValues = new ContentValues();
                    // Blanking last_update before the service starts means an interrupted refresh
                    // is seen as stale on the next loadFeed.
                    thisValues.put("last_update", "");
                    resolver.update(
                            ChannelContract.contentUri,
                            thisValues,
                            "_id=?",
                            new String[]{""+channelId});

	            	Intent startIntent = new Intent(this, YouTubeService.class);
	            	startIntent.putExtra("URL", feedUrl);
	            	startIntent.putExtra("CHANNEL_ID", channelId);
	            	startIntent.putExtra("REMOVE_ITEMS_NOT_IN_FEED", false);
	            	startService(startIntent);
	            }
		         
	            cursor.close();
    		}

            if (!feedRefresh) {
                unregisterResponseReceiver();
            }
    	}
	}
	
	protected abstract int getItemLayout();

	public final void shareVideo(int position) {
        if (position >= 0) {
		    Cursor cursor = feedCursor;
		    cursor.moveToPosition(position);
		    Intent shareIntent = new Intent();
		    shareIntent.setAction(Intent.ACTION_SEND);
		    shareIntent.setType("text/plain");
		    String videoId = cursor.getString(cursor.getColumnIndexOrThrow("video_id"));
		    String url = "http://www.youtube.com/watch?v=" + videoId;
		    if (!url.equals("")) {
		    	url += ": ";
		    }
		    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
			startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));
		}
	}
	
	protected abstract ListView getListView();
	protected abstract String getTrackingName();
	protected abstract void onFeedCleared();
	protected abstract void clearOldItems();
	protected abstract boolean isHomeEnabled();

    /**
     * Safe to call repeatedly; the field is nulled after unregistering. Called from loadFeed, the
     * response receiver and onPause.
     */
    protected final void unregisterResponseReceiver() {
        if (responseReceiver != null) {
            unregisterReceiver(responseReceiver);
            responseReceiver = null;
        }
    }

    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
            refreshPending = false;
        } else {
            refreshPending = true;
        }
    }

    /**
     * Also calls onFeedCleared on every call, including from onPause, and drops any deferred
     * spinner request.
     */
    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
        onFeedCleared();
        refreshPending = false;
    }

    @Override
    public void onBackPressed() {
        LifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    ActivityTracker.init(this);
        // feedUrl must be set before loadFeed runs and before the receivers compare broadcast URLs
        // against it.
        feedUrl = getFeedUrl();
        if (actionBarStyle == -1) {
		    actionBarStyle = ActionBarHelper.getActionBarStyle(this);
	    }
	    
	    ActionBar actionBar = getSupportActionBar();
	    if (actionBar != null) {
	    	ActionBarHelper.setupActionBar(actionBar, false, isHomeEnabled());
	    	ActionBarHelper.applyActionBarStyle(this, actionBar, actionBarStyle);
	    }
	
	    registerStartReceiver();
    	// loadFeed runs before loadCursor so channelId is already parsed when the cursor query
    	// filters on it; if no channel row was read, the query uses -1.
    	loadFeed(false);

        if (feedUrl != null && !feedUrl.equals("")) {
        	loadCursor();
        	setAdapter(new VideoListAdapter(this, feedCursor, getListView(), getItemLayout()));
        }

	    LifecycleHelper.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout));
	    StartupHelper.onCreate(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
          case 0:
            dialog = DialogFactory.create(this);
            break;
        default:
               dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	    ActionBarHelper.inflateMenu(getSupportMenuInflater(), menu);
        refreshItem = menu.findItem(R.id.refresh);
        // Shows the spinner for a refresh whose progress broadcast arrived before the menu
        // existed.
        if (refreshPending) {
            showProgress();
        }
    	return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        LifecycleHelper.onDestroy(this);
        super.onDestroy();
    }
 
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            // A menu refresh forces loadFeed(true), which still does nothing while another refresh
            // holds the response receiver.
            case R.id.refresh:
                loadFeed(true);
                break;
            default:
                // When ActionBarHelper handles the item, handled stays true; otherwise the
                // framework decides.
                if (ActionBarHelper.handleMenuItem(this, item)) {
                } else {
                   handled = super.onOptionsItemSelected(item); 
                }
        }
        
        return handled;
    }

    @Override
    protected void onPause() {
        LifecycleHelper.onPause(this);
        super.onPause();

        // Tearing down both receivers and stopping the service ends any refresh in flight. Its
        // blanked last_update then makes onResume start a new one.
        if (startReceiver != null) {
            unregisterReceiver(startReceiver);
            startReceiver = null;
        }
        unregisterResponseReceiver();
        hideProgress();
        stopService(new Intent(this, YouTubeService.class));
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        switch (id) {
          case 0:
            DialogFactory.prepare(dialog);
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleHelper.onResume(this);

        // Runs after onCreate as well, so loadFeed is called twice on launch; the second call
        // returns early if the first registered a response receiver.
        registerStartReceiver();
    	loadFeed(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleHelper.onStart(this);

        ActionBar actionBar = getSupportActionBar();
        // Reapplies the style resolved in onCreate each time the activity becomes visible.
        ActionBarHelper.refreshActionBarStyle(actionBar, actionBarStyle);
        ActivityTracker.start(this, getTrackingName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleHelper.onStop(this);

        ActivityTracker.stop(this);
    }

    /**
     * Registered by loadFeed for the processed action and unregistered after one completed
     * delivery for this feed.
     */
    public static class YouTubeResponseReceiver extends BroadcastReceiver {
        public YouTubeResponseReceiver(YouTubeActivityBase thisActivity) {
            activity = thisActivity;
        }

        final YouTubeActivityBase activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String url = intent.getStringExtra("URL");
            final boolean starting = intent.getBooleanExtra("STARTING", false);
    		// Handles the starting action too, showing progress for it without checking the URL.
    		if (intent.getAction().equals("com.mivorio.dev354080.app504536.intent.action.FEED_STARTING")) {
        		activity.showProgress();
    		} else {
    			// Broadcasts for other feeds are ignored, so several screens can share the
    			// service.
    			if (url != null && url.equals(activity.feedUrl)) {
    	    		// A STARTING extra of true only shows progress; any other processed broadcast
    	    		// is treated as the end of the refresh.
    	    		if (starting) {
                        activity.showProgress();
                    } else {
                        activity.hideProgress();

                        // The cursor is requeried and passed to the adapter so the list shows the
                        // rows the service just wrote.
                        activity.loadCursor();
                        VideoListAdapter adapter = activity.getAdapter();
                        if (adapter != null) {
                            adapter.changeCursor(activity.feedCursor);
                            adapter.notifyDataSetChanged();
                        }

                        activity.unregisterResponseReceiver();

                        String currentTime = DateUtils.currentDateString();
                        ContentResolver resolver = activity.getContentResolver();
                        ContentValues thisValues = new ContentValues();
                        // Stamping the current time makes loadFeed skip refreshes for the next
                        // five minutes.
                        thisValues.put("last_update", currentTime);
                        resolver.update(
                                ChannelContract.contentUri,
                                thisValues,
                                "_id=?",
                                new String[]{""+activity.channelId});
                    }
    			}
    		}
        }
    }

    /**
     * Lives while the activity is between onCreate or onResume and onPause, and shows the spinner
     * only when the starting broadcast carries this screen's feed URL.
     */
    public static class YouTubeStartReceiver extends BroadcastReceiver {
        public YouTubeStartReceiver(YouTubeActivityBase thisActivity) {
            activity = thisActivity;
        }

        final YouTubeActivityBase activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String url = intent.getStringExtra("URL");
            if (url != null && url.equals(activity.feedUrl)) {
                activity.showProgress();
            }
        }
    }
}
