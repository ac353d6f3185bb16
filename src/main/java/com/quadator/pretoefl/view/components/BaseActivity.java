package com.quadator.pretoefl.view.components;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.quadator.pretoefl.AppFacade;
import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.common.AppGlobal;
import com.quadator.pretoefl.model.vo.WordListVO;

import java.util.List;

import org.puremvc.java.multicore.interfaces.IFacade;

/**
 * What the word and quiz screens share: the word list from the "wordList" extra, one item shown at
 * a time, moves kept in step with the seek bar, and the interstitial ad.
 */
public abstract class BaseActivity extends AppCompatActivity {
	protected IFacade facade = AppFacade.getInstance();
	protected List listOfData;
	protected int currentWordIndex;
	protected String dbName;
	protected SeekBar seekBar;
	protected boolean soundEnabled;
	protected float downXValue;
	private InterstitialAd interstitial;

	/** Sets the content view and finds its views, seekBar among them. */
	protected abstract void subClassOnCreate(Bundle savedInstanceState);

	protected abstract void registerMediator();

	/** Asks the command for the items of the list. */
	protected abstract void openWordList(WordListVO vo);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		subClassOnCreate(savedInstanceState);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				if (fromUser) {
					currentWordIndex = progress;
					showCurrentWord();
				}
			}

			public void onStartTrackingTouch(SeekBar bar) {
			}

			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		requestAds();

		registerMediator();
		openWordList((WordListVO) getIntent().getParcelableExtra("wordList"));
	}

	public void showAllItems(List list) {
		listOfData = list;
		currentWordIndex = 0;
		seekBar.setMax(Math.max(list.size() - 1, 0));
		showCurrentWord();
	}

	protected boolean isValidWordIndex() {
		return listOfData != null && currentWordIndex >= 0 && currentWordIndex < listOfData.size();
	}

	/** Moves to the next item; false when already on the last one. */
	protected boolean increaseItem() {
		if (listOfData == null || currentWordIndex >= listOfData.size() - 1)
			return false;
		currentWordIndex++;
		return true;
	}

	/** Moves to the previous item; false when already on the first one. */
	protected boolean decreaseItem() {
		if (currentWordIndex <= 0)
			return false;
		currentWordIndex--;
		return true;
	}

	protected void showCurrentWord() {
		seekBar.setProgress(currentWordIndex);
	}

	public void displayAdmobInterstitial() {
		if (interstitial.isLoaded()) {
			AppGlobal.sharedInstance().updateShowAds();

			Bundle params = new Bundle();
			params.putString("onView", this.getClass().getSimpleName());
			PreToeflApp.mFirebaseAnalytics.logEvent("Interstitial_Ads", params);
			interstitial.show();
		} else {
			requestAds();
		}
	}

	private void requestAds() {
		interstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
	}
}
