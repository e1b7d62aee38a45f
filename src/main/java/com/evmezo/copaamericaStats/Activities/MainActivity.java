/*
 * Hosts the app's five icon tabs, each with its own stack of fragments shown in one shared
 * container, and keeps in static fields the model, helpers, settings and data cache that the
 * loaders and SelectorActivity read. The first onCreate only builds those shared objects and
 * starts SplashTask behind a splash layout. A later onCreate, once initialized is true, starts the
 * asset loaders, builds the tab stacks and tabs, and requests an ad. onPause and onResume move the
 * shared ad view out of and back into this layout.
 */
package com.evmezo.copaamericaStats.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evmezo.copaamericaStats.list.views.StatsTitles;
import com.evmezo.copaamericaStats.listeners.BaseTabFragment;
import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.AppVariant;
import com.evmezo.copaamericaStats.model.DefaultSettings;
import com.evmezo.copaamericaStats.model.Labels;
import com.evmezo.copaamericaStats.model.data.StatFlags;
import com.evmezo.copaamericaStats.storage.CountryStatMatrix;
import com.evmezo.copaamericaStats.storage.HeadToHeadCache;
import com.evmezo.copaamericaStats.storage.StatRankings;
import com.evmezo.copaamericaStats.storage.StatsBundle;
import com.evmezo.copaamericaStats.storage.StatsExporter;
import com.evmezo.copaamericaStats.helpers.BitmapLoader;
import com.evmezo.copaamericaStats.helpers.StatsHelper;
import com.evmezo.worldChampionshipStatsUltimate.R;

import java.io.File;
import java.util.HashMap;
import java.util.Stack;

public class MainActivity extends FragmentActivity implements Labels, StatsTitles
{
	public static AppConfig statsModel;
	public static StatFlags statFlags;
	public static StatsHelper statsController;
	public static BitmapLoader screenScaler;
	public static DefaultSettings settings;
	/**
	 * Created once per process and shared; the loader tasks replace its countryMatrix, statTables
	 * and headToHeadCaches fields.
	 */
	public static StatsBundle cacheHolder = new StatsBundle();
	static StatsExporter dataPreloader;
	/**
	 * Chooses the onCreate path: false builds the shared objects and shows the splash, true builds
	 * the tab UI. This class only reads it.
	 */
	static boolean initialized = false;
    /**
     * Becomes true on the tab UI path of onCreate; onPause and onResume touch the ad only after
     * that, since adContainer is not looked up before.
     */
    private static boolean contentReady = false;
	public static AdView adView;
	String currentTabId;
	public TabHost tabHost;
	File filesDir;
	/**
	 * Maps each tab id to a Stack of fragments whose top is the fragment on screen; the keys must
	 * match the tab tags used in setupTabs and TabChangeListener.
	 */
	HashMap tabStacks;
	private LinearLayout adContainer; // ads
	static ImageView splashImage;
	
	TabHost.OnTabChangeListener tabChangeListener = new TabChangeListener(this);
 
    /**
     * iconId is a drawable resource id. The indicator shows only that icon, with no text.
     */
    private View createTabIndicator(int iconId) 
    {
    	View view = LayoutInflater.from(this).inflate(R.layout.tabs_icon, null);
        ImageView iv = (ImageView) view.findViewById(R.id.tab_icon);
        iv.setImageDrawable(this.getResources().getDrawable(iconId));
        return view;
    }
    
    /**
     * With pushStack true the fragment becomes the new top of the tab's stack before it replaces
     * the container contents. With false it is only redisplayed, which TabChangeListener uses to
     * return to a tab without growing its stack.
     */
    public void showTab (String tabId, Fragment fragment, boolean animate, boolean pushStack)
    {
	   if (pushStack)
	   {
		   Stack<Fragment> fragmentStack = (Stack) tabStacks.get(tabId);
		   fragmentStack.push(fragment);
	   }
	   
	   FragmentManager fm = getSupportFragmentManager();
	    FragmentTransaction ft = fm.beginTransaction();
	    if (animate)
	       	ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
	    ft.replace(R.id.realtabcontent, fragment);
	    ft.commit();
    }
    
    /**
     * Adds the five tabs in display order, and each tag string is also a tabStacks key. The About
     * tab shows the settings icon for COPAAMERICA_LITE and COPAAMERICA_ULTIMATE and a different
     * icon for any other variant.
     */
    public void setupTabs()
    {               
    	TabHost.TabSpec tspec = tabHost.newTabSpec("Information Tab");
    	tabHost.setCurrentTab(-3);
    	    	    	
    	tspec.setContent(new InformationTabFactory(this));   	
    	tspec.setIndicator(createTabIndicator(R.drawable.tab_data));	
    	tabHost.addTab(tspec);
    	
		tspec = tabHost.newTabSpec("Statistics Tab");
		tspec.setContent(new StatisticsTabFactory(this));
		tspec.setIndicator(createTabIndicator(R.drawable.tab_stats));
		tabHost.addTab(tspec);
		
		tspec = tabHost.newTabSpec("Ranking Tab");
		tspec.setContent(new RankingTabFactory(this));
		tspec.setIndicator(createTabIndicator(R.drawable.tab_ranking));
		tabHost.addTab(tspec);
		
		tspec = tabHost.newTabSpec("Help Tab");
		tspec.setContent(new HelpTabFactory(this));
		tspec.setIndicator(createTabIndicator(R.drawable.tab_about_ca));	
		tabHost.addTab(tspec);
		
		tspec = tabHost.newTabSpec("About Tab");
		tspec.setContent(new AboutTabFactory(this));
		if ((DefaultSettings.appVariant != AppVariant.COPAAMERICA_LITE) && 
			(DefaultSettings.appVariant != AppVariant.COPAAMERICA_ULTIMATE))
		{
			tspec.setIndicator(createTabIndicator(R.drawable.all));
		}
		else
		{
			tspec.setIndicator(createTabIndicator(R.drawable.tab_settings));
		}
		tabHost.addTab(tspec);	
    }
    
    /**
     * Needs at least two fragments on the current stack: the one at size - 2 is captured before
     * the pop and then shown with reverse slide animations. With one element, elementAt(-1)
     * throws.
     */
    public void popTab()
    {
    	Stack<Fragment> currentStack = (Stack) this.tabStacks.get(this.currentTabId);
    	Fragment caller = currentStack.elementAt(currentStack.size() - 2);
		((Stack<Fragment>) this.tabStacks.get(this.currentTabId)).pop();
	    FragmentManager fm = getSupportFragmentManager();
	    
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.realtabcontent, caller);
        ft.commit();
    }
       
    /**
     * Forwards results to the fragment on top of the current tab's stack; when the stack is empty
     * the result is dropped.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent i) 
	{
    	Stack<Fragment> currentStack = (Stack) this.tabStacks.get(this.currentTabId);
    	
		if (currentStack.size() != 0)
			currentStack.lastElement().onActivityResult(reqCode, resultCode, i);
	}
    
	/**
	 * With one fragment left the activity finishes; otherwise the outgoing top fragment gets
	 * onTabSelected before popTab shows the one beneath it. lastElement throws on an empty stack,
	 * so the current stack must hold at least one fragment here.
	 */
	@Override
	public void onBackPressed()
	{
		Stack currentStack = (Stack) this.tabStacks.get(this.currentTabId);
		
		if (currentStack.size() == 1)
		{
			finish();
		}
		else
		{
			BaseTabFragment topFragment = (BaseTabFragment) currentStack.lastElement();
			topFragment.onTabSelected();
			
			popTab();
		}
	}
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 		
		int orientation = this.getResources().getConfiguration().orientation;
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
		}
		
		// Static state survives activity recreation within a process, so the shared objects are
		// built only on this first pass, which shows just the splash layout and starts SplashTask.
		if (!initialized)
		{	
			// Order matters here. AppConfig needs statFlags, StatsHelper needs both, and statsModel
			// receives the helper only after the helper exists.
			statFlags = new StatFlags();
			settings = new DefaultSettings();

			statsModel = new AppConfig(statFlags);
			statsController = new StatsHelper(statsModel, statFlags);
			screenScaler = new BitmapLoader(statsModel);
			statsModel.setListener(statsController);
			setContentView(R.layout.view_splash);
			splashImage = (ImageView) findViewById(R.id.splash__image);
			(new SplashTask(this)).execute(null,null,null);
		}
		else
		{
            ((BitmapDrawable) splashImage.getDrawable()).getBitmap();
            // swap out the splash image
            splashImage.setImageResource(R.drawable.empty);
			contentReady = true;
			
			setContentView(R.layout.activity_main_lite);
			// Pixels per dp, measured on a 100 dp sample: if dpToPx returns 200, ratio is 2.
			settings.ratio = screenScaler.dpToPx(this, 100) / 100; // pixels per dp
	
			settings.usePrecannedData = true;
			
			filesDir = this.getFilesDir();
	
			if (settings.usePrecannedData)
			{
				// The cache fields are cleared before the loaders start; CountryH2hLoader and
				// CountryRecordsLoader each install a fresh object when they begin reading and set
				// their settings.fileFlags entry when they finish.
				cacheHolder.countryMatrix = null;
				cacheHolder.statTables = null;
				cacheHolder.headToHeadCaches = null;
				(new DataLoadTask(this)).execute(null,null,null);
				(new CountryH2hLoader(this)).execute(null,null,null);
				(new CountryRecordsLoader(this)).execute(null,null,null);
				Log.d("--FCAS--", "Precan threadS running in background");
			}
			else
			{
				// This path builds empty caches and passes them, with the model and helpers, to
				// StatsExporter, whose exportAll gets the app's files directory.
				cacheHolder.countryMatrix = new CountryStatMatrix();
				cacheHolder.statTables = new StatRankings();
				cacheHolder.headToHeadCaches = new HeadToHeadCache();
				dataPreloader = new StatsExporter(statsModel, statFlags, statsController, cacheHolder);
				dataPreloader.exportAll(filesDir);
			}
			settings.usePrecannedData = true;
	
			if (DefaultSettings.flagged)
				setContentView(R.layout.activity_main_lite);
			else
				setContentView(R.layout.activity_main);
		
			// The stacks must exist before the change listener runs, because it looks up the
			// selected tab's stack by id.
			tabStacks = new HashMap();
			tabStacks.put("Information Tab", new Stack());
			tabStacks.put("Statistics Tab", new Stack());
			tabStacks.put("Ranking Tab", new Stack());
			tabStacks.put("Help Tab", new Stack());
			tabStacks.put("About Tab", new Stack());
		
			tabHost = (TabHost) findViewById(android.R.id.tabhost);
			tabHost.setOnTabChangedListener(tabChangeListener);
	
			tabHost.setup();
			setupTabs();
			
     		adContainer = (LinearLayout) findViewById(R.id.layout_ad);  
			
			// adRequested lives in the static settings, so the ad is loaded at most once per
			// process even if this activity is recreated.
			if (DefaultSettings.flagged && !settings.adRequested)
		    {
				settings.adRequested = true;
	    		adView = (AdView) findViewById(R.id.adView);
			    AdRequest adRequest = new AdRequest.Builder().build();
			    adView.loadAd(adRequest);
		    }
		}
	}	
	
    @Override
    protected void onPause() 
    {
        super.onPause();
        // A view has only one parent at a time, so the ad view is detached here for
        // SelectorActivity to attach to its own layout, and adDetached tells onResume to put it
        // back.
        if ((contentReady) && (DefaultSettings.flagged))
        {
        	adContainer.removeView(adView);
        	settings.adDetached = true;
        }
    }
    
    @Override
    protected void onResume() 
    {
        super.onResume();
        if (contentReady && settings.adDetached && DefaultSettings.flagged)
        {
	   	 	adContainer.addView(adView);
	   	   	settings.adDetached = false;
        }
    }
}
