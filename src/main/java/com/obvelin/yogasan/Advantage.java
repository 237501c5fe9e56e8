/*
 * Lists the entries of the asanadv table and opens a detail screen for the one tapped. onCreate
 * sets up a banner and an interstitial ad, opens the database, builds the adapter, and fills it
 * through getAdvantages, which turns the table's JSON text into Yogasanadvantinfo objects. A tap
 * passes the chosen object in a bundle to Detail_Advantage. Leaving plays a slide animation, and
 * pausing shows the interstitial if one has loaded.
 */
package com.obvelin.yogasan;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvelin.adapter.YogasanadvantAdapter;
import com.obvelin.adapter.Yogasanadvantinfo;
import com.obvelin.util.Constant;
import com.obvelin.util.SqlLiteDbHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Advantage extends AppCompatActivity{

	ListView lvIndex;
	SqlLiteDbHelper db;
	TextView gujnm ;
	Typeface gujtype;
	
	YogasanadvantAdapter adapter;
	ArrayList<Yogasanadvantinfo> listAdvantageInfo = null;
	private AdView adView;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	LinearLayout llAdmob;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yogasanadv);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		
		initInterstitialAd();
		initAds();
		
		// The database must be copied and opened before getAdvantages reads from it.
		initDatabase();
		lvIndex = findViewById(R.id.list);
		gujtype = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf");
		gujnm = findViewById(R.id.text_guj);
		llAdmob = findViewById(R.id.llAdmob); 		
		gujnm.setTypeface(gujtype);
		
		adapter = new YogasanadvantAdapter(this);
		lvIndex.setAdapter(adapter);
		getAdvantages();
		
		
		lvIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,int position, long id) {
				Intent in = new Intent(Advantage.this,Detail_Advantage.class);
				Bundle bundle = new Bundle();
				// The detail screen has to read the object back under this same "asanadv" key.
				bundle.putSerializable("asanadv", adapter.getItem(position));
				in.putExtras(bundle);
				startActivity(in);
			}
		});
	}
	
	/**
	 * Rows arrive as JSON text and are parsed with Gson. The assignment relies on Gson building an
	 * ArrayList for a List type. An empty table yields an empty list.
	 */
	private void getAdvantages() {
		String json = db.getAllValurFromTable("asanadv");
		Type infoType = new TypeToken<List<Yogasanadvantinfo>>() {}.getType();
		listAdvantageInfo = new Gson().fromJson(json, infoType);
		adapter.AddAll(listAdvantageInfo);
	}
	
	private void initDatabase() {
		db = new SqlLiteDbHelper(this);
		try {
			db.CopyDataBaseFromAsset();
			db.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the banner to the llAdmob layout and requests an ad; the container is made visible only
	 * once an ad arrives.
	 */
	private void initAds() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constant.AD_UNIT_ID);
        LinearLayout layout = findViewById(R.id.llAdmob);
        layout.addView(adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		// The listener reads the llAdmob field when the ad loads, not when it is attached, and
		// onCreate assigns that field just after initAds returns.
		AdListener googleAdListener = new AdListener() {
	            @Override
	            public void onAdLoaded() {
	                super.onAdLoaded();
	                try {
	                	llAdmob.setVisibility(View.VISIBLE);
	                } catch (Exception e) {
	                    Log.e("e", "" + e);
	                }
	            }
	        };
	     
	        
	     adView.setAdListener(googleAdListener);
	}
	
	/**
	 * The interstitial is requested up front so that displayInterstitial can show it later, once
	 * it has loaded.
	 */
	private void initInterstitialAd() {
		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Constant.AD_UNIT_ID_INT);
        AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.loadAd(adRequest);

	}
	
	public void displayInterstitial() {
		// Does nothing if the ad has not finished loading, so leaving the screen quickly shows no
		// ad.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	@Override
	public void onBackPressed() {
		onBackClick();
	}
	
	/**
	 * Finishes the activity and plays the reverse slide; the back key and the action bar's home
	 * button both end up here.
	 */
	public void onBackClick() {
		finish();
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean retValue = false;
	    switch (item.getItemId()) {

	        // Action bar back menu
	        case android.R.id.home:
	        	onBackClick();
	        	retValue = true;
	            break;

	        default:
	            retValue = super.onOptionsItemSelected(item);
	            break;
	    }

	    return retValue;

	}
	@Override
	public void onPause() {
 	  if (adView != null) {
		  adView.pause();
		// Because adView is set in onCreate, this shows a loaded interstitial on every pause,
		// including the one caused by opening the detail screen.
		displayInterstitial();
	  }
	  super.onPause();
	}

	@Override
	public void onResume() {
	  super.onResume();
	  if (adView != null) {
		  adView.resume();
	  }
	}

	@Override
	public void onDestroy() {
	  if (adView != null) {
	      adView.destroy();
	  }
	  // Closes the helper opened in initDatabase.
	  db.close();
	  super.onDestroy();
	}
	
}
