/*
 * Shows a title and a text passed in the "yognm" and "yog" extras, both in the shruti font, with
 * no image. The back arrow and the back key finish the screen with a slide, and the share icon
 * sends the text as plain text. A banner in llAdmob is revealed once it loads, and the
 * interstitial requested at start is shown when the screen pauses, if it is ready.
 */
package com.obvelin.yogasan;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.obvelin.adapter.Yogasaninfo;
import com.obvelin.util.Constant;

public class Detail_Yogwise extends AppCompatActivity {
	
	Yogasaninfo vinfo ;
	TextView tvContent,tvTitle;
	Typeface type;
	ImageView ivBack,ivShare;
	String textnm ="",textdesc = "";
	public Drawable img;
	
	private AdView adView;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	LinearLayout llAdmob;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_yogwise);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
		
		initInterstitialAd();
		initAds();
		
		textnm = getIntent().getStringExtra("yognm");
		textdesc = getIntent().getStringExtra("yog");
		
		type = Typeface.createFromAsset(getAssets(), "fonts/shruti.ttf");
		// The banner listener reads this field when an ad loads, and it is set here, right after
		// initAds.
		llAdmob = findViewById(R.id.llAdmob);
		tvContent = findViewById(R.id.tvContent);
		tvTitle = findViewById(R.id.text_title);
		ivBack = findViewById(R.id.ivPrev);
		ivShare = findViewById(R.id.ivShare);
		
		// A missing extra shows up as the text "null", because it is concatenated with "".
		tvContent.setText(""+textdesc);
		tvTitle.setText(""+textnm);
		
		tvContent.setTypeface(type);
		tvTitle.setTypeface(type);
		
		
		ivBack.setOnClickListener(onclicklistenerivBack);
		ivShare.setOnClickListener(onclicklistenerivShare);
		
	}
	
	private void initAds() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constant.AD_UNIT_ID);
        LinearLayout layout = findViewById(R.id.llAdmob);
        layout.addView(adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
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
	 * Requested at start so that it can be shown on pause once it has loaded.
	 */
	private void initInterstitialAd() {
		interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Constant.AD_UNIT_ID_INT);
        AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.loadAd(adRequest);

	}
	
	public void displayInterstitial() {
		// Skips showing when the ad has not loaded, so a quick exit shows nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	
	
	View.OnClickListener onclicklistenerivBack = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			onBackClick();
		}
	};

	View.OnClickListener onclicklistenerivShare = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// Sends the displayed text, which is the "yog" extra or "null" when that extra was
			// absent.
			sendIntent.putExtra(Intent.EXTRA_TEXT, tvContent.getText().toString());
			sendIntent.setType("text/plain");
			startActivity(sendIntent);
		}
	};
	
	@Override
	public void onPause() {
 	  if (adView != null) {
		  adView.pause();
		// Starting the share target pauses this screen too, so a ready interstitial shows then as
		// well.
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
	  super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		onBackClick();
	}
	
	/**
	 * Finishes the activity with the reverse slide; the back key and the back arrow both route
	 * here.
	 */
	public void onBackClick() {
		finish();
		overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
	}
}
