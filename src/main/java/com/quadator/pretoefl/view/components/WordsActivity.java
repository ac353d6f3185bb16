/*
 * Shows the words of one list one at a time. Next and previous buttons, a horizontal swipe on the
 * word, and an auto-play timer that steps every 2 seconds all move the current index and then
 * redraw through showCurrentWord. Each redraw fills in the word, its type and phonetic spelling,
 * and its meaning in the chosen language followed by the English meaning, and plays the word's mp3
 * while sound is enabled. The settings object is loaded on the first redraw and shared by the move
 * overrides and the language and learning-style dialogs, which edit it in place and redraw. A
 * second panel holds a WebView on the mobile Google Translate page, and the Google button swaps
 * panels and pushes the current word into that page through injected script.
 */
package com.quadator.pretoefl.view.components;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quadator.pretoefl.R;
import com.quadator.pretoefl.common.AppGlobal;
import com.quadator.pretoefl.model.SettingProxy;
import com.quadator.pretoefl.model.vo.SettingVO;
import com.quadator.pretoefl.model.vo.WordListVO;
import com.quadator.pretoefl.model.vo.WordVO;
import com.quadator.pretoefl.util.SoundUtil;
import com.quadator.pretoefl.view.WordMediator;

import java.util.Locale;

public class WordsActivity extends BaseActivity {
	private AdView adView;
	protected ImageButton btnSound, btnNext, btnPrevious, btnSetting, btnPlay, btnGoogle;
	protected TextView txtWord, txtSpelling, txtContent;
	protected WebView webview;
	protected Button btnBack, btnReload;

	/**
	 * Used only in Flash Card style: false hides the meaning until the content area is tapped. The
	 * increaseItem and decreaseItem overrides reset it, so every newly reached word starts hidden.
	 */
	private boolean isShowMeaning = false;
	/**
	 * Tracks which panel is visible, so that onKeyDown can make Back return to the word panel
	 * instead of leaving the activity.
	 */
	private boolean isShowingGoogleTranslate = false;
	private SettingVO settingVO;
	/**
	 * Non-null exactly while auto play is scheduled. The play button, onPause and the timer task
	 * all test or clear it, so it doubles as the play/stop state.
	 */
	private Handler mHandler;

	/**
	 * The word last drawn or sent to the translator. The sound button reads it instead of
	 * re-reading the list.
	 */
	private WordVO currentWord;

	// auto play: move to the next word every 2 seconds until the end of the list
	private Runnable mUpdateTimeTask = new Runnable() {
		// Reposts itself only while increaseItem reports a move; at the last word auto play stops
		// by itself and the button shows play again.
		public void run() {
			if (increaseItem()) {
				showCurrentWord();
				mHandler.postDelayed(this, 2000);
			} else {
				mHandler = null;
				btnPlay.setBackgroundResource(R.drawable.playerplay);
			}
		}
	};

	/******************************************************************/
	/** : override BaseActivity :                                     */
	/******************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Starts on the word panel with the translator hidden, which also clears
		// isShowingGoogleTranslate so Back leaves normally.
		switchContentLayout(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.word_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.mnu_learnStyle:
				showLearnStyle();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void subClassOnCreate(Bundle savedInstanceState) {
		setContentView(R.layout.word_layout);

		btnSound = (ImageButton) findViewById(R.id.btnSound);
		btnNext = (ImageButton) findViewById(R.id.btnNext);
		btnPrevious = (ImageButton) findViewById(R.id.btnPrevious);
		btnPlay = (ImageButton) findViewById(R.id.btnPlay);
		btnSetting = (ImageButton) findViewById(R.id.btnSetting);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		txtWord = (TextView) findViewById(R.id.textWord);
		txtSpelling = (TextView) findViewById(R.id.textSpelling);
		txtContent = (TextView) findViewById(R.id.textContent);
		btnGoogle = (ImageButton) findViewById(R.id.btnGoogle);
		btnBack = (Button) findViewById(R.id.btnBack);
		btnReload = (Button) findViewById(R.id.btnReload);
		webview = (WebView) findViewById(R.id.webView);

		// JavaScript must be on because both the page-load hook and showGoogleMeaning drive the
		// translator page through javascript: URLs.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// After every page load, a script tag that loads jQuery is appended to the page
				// head. The $(...) calls in showGoogleMeaning depend on it.
				view.loadUrl("javascript:" + "(function() {" + "var script=document.createElement('script');" +
						"script.src='https://ajax.googleapis.com/ajax/libs/jquery/1.7.1/jquery.min.js';" + "var head=document.getElementsByTagName('head')[0];" + "head.appendChild(script);" + "})()");
			}
		});

		// The translator page is loaded at creation so it is already up when the Google button is
		// pressed.
		webview.loadUrl("http://translate.google.com/m/translate");

		// phonetic font for the spelling
		setFontTextView(this, txtSpelling);

		// make txtContent scrollable
		txtContent.setMovementMethod(ScrollingMovementMethod.getInstance());

		// With sound on, every full redraw in showCurrentWord plays the word's mp3.
		soundEnabled = true;

		// Next button action
		btnNext.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				increaseItem();
				showCurrentWord();
			}
		});

		// Previous button action
		btnPrevious.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				decreaseItem();
				showCurrentWord();
			}
		});

		// Play button action
		btnPlay.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Toggles auto play. Starting posts the first step after 2 seconds rather than
				// immediately, and stopping removes the pending step and restores the play icon.
				if (mHandler != null) {
					mHandler.removeCallbacks(mUpdateTimeTask);
					mHandler = null;
					btnPlay.setBackgroundResource(R.drawable.playerplay);
				} else {
					btnPlay.setBackgroundResource(R.drawable.playerstop);
					mHandler = new Handler();
					mHandler.postDelayed(mUpdateTimeTask, 2000);
				}
			}
		});

		// Sound button
		btnSound.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (!isValidWordIndex())
					return;

				// The file name is the lower-cased word, for example "Abandon" gives
				// "abandon.mp3". Locale.ENGLISH keeps the lower-casing independent of the device
				// language.
				String mp3Name = String.format("%s.mp3", currentWord.getWord().toLowerCase(Locale.ENGLISH));

				/* play from assets folder */
				SoundUtil.getInstance().playSound(mp3Name);
			}
		});

		// Setting button
		btnSetting.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				showLanguages();
			}
		});

		// textView
		txtWord.setMovementMethod(ScrollingMovementMethod.getInstance());
		txtWord.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					// Set starting X
					case MotionEvent.ACTION_DOWN:
						downXValue = event.getX();
						break;
					case MotionEvent.ACTION_UP: {
						float currentX = event.getX();
						// Check difference with starting X
						if (Math.abs(currentX - downXValue) > 100) {
							if (currentX < downXValue) {
								increaseItem();
							} else {
								decreaseItem();
							}
							showCurrentWord();
						}
						// Returning false lets the TextView's own scrolling still receive the
						// events.
						v.performClick();
						break;
					}
				}
				return false;
			}
		});

		// google.button click
		btnGoogle.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// The panel is switched first, then the current word is written into the
				// translator page.
				switchContentLayout(true);
				showGoogleMeaning();
			}
		});

		// googleSearch.back click
		btnBack.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				switchContentLayout(false);
			}
		});

		// googleSearch.reload click
		btnReload.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Reloading also re-runs onPageFinished, so jQuery is injected again into the
				// fresh page.
				webview.loadUrl("http://translate.google.com/m/translate");
			}
		});

		// AdMob
		LinearLayout lnAds = (LinearLayout) findViewById(R.id.AdsLayout);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		lnAds.addView(adView);
		lnAds.invalidate();

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);

	}

	@Override
	protected void registerMediator() {
		facade.removeMediator(WordMediator.NAME);
		facade.registerMediator(new WordMediator(WordMediator.NAME, this));
	}

	@Override
	protected void openWordList(WordListVO vo) {
		// The list's file name is kept in dbName and sent as the notification body with type
		// "WordCmdsTypeGetWords" to request the words.
		this.dbName = vo.getFile_name();
		facade.sendNotification("WordListCmds", vo.getFile_name(), "WordCmdsTypeGetWords");
	}

	@Override
	protected boolean increaseItem() {
		// In Flash Card style the next word starts with its meaning hidden. The superclass result
		// is passed through, because the auto-play task stops when it is false.
		if ("Flash Card".equalsIgnoreCase(settingVO.getLearnStyle())) {
			isShowMeaning = false;
		}
		return super.increaseItem();
	}

	@Override
	protected boolean decreaseItem() {
		// Same reset as in increaseItem, so moving backwards also hides the meaning.
		if ("Flash Card".equalsIgnoreCase(settingVO.getLearnStyle())) {
			isShowMeaning = false;
		}
		return super.decreaseItem();
	}

	@Override
	protected void showCurrentWord() {
		// Settings are loaded from SettingProxy on the first call, even for an empty list, and
		// reused afterwards: moves, the settings button and the menu read them.
		if (settingVO == null)
			settingVO = ((SettingProxy) facade.retrieveProxy(SettingProxy.NAME)).getSetting();

		if (!isValidWordIndex())
			return;

		currentWord = (WordVO) listOfData.get(currentWordIndex);

		// Word
		txtWord.setText(currentWord.getWord());

		// Spelling
		String spelling = currentWord.getWordType() + "    " + currentWord.getSpelling();
		txtSpelling.setText(spelling);

		String meaning = "";
		String content = "";

		// [Flash Card]
		if ("Flash Card".equalsIgnoreCase(settingVO.getLearnStyle()) && !isShowMeaning) {
			txtContent.setText("");
			txtContent.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					isShowMeaning = true;
					txtContent.setOnClickListener(null);
					showCurrentWord();
				}
			});
			return;
		}

		// English
		if (settingVO.getLanguage().equalsIgnoreCase("English"))
			meaning = "";
		else if (settingVO.getLanguage().equalsIgnoreCase("Vietnamese"))
			meaning = currentWord.getMeaningVN();
		else if (settingVO.getLanguage().equalsIgnoreCase("Korean"))
			meaning = currentWord.getMeaningKR();
		// For example, Vietnamese meaning "m" with English "e" gives "\nm\n\ne", and English alone
		// gives "\ne".
		content = "\n";
		// Vn/Kr
		if (meaning.length() > 0) {
			content += meaning + "\n\n";
		}
		content += currentWord.getMeaningEN();
		txtContent.setText(content);

		// Sound
		if (soundEnabled) {
			String mp3Name = String.format("%s.mp3", currentWord.getWord().toLowerCase(Locale.ENGLISH));
			SoundUtil.getInstance().playSound(mp3Name);
		}

		// Reached only after a complete display, never for an invalid index or a hidden flash
		// card.
		super.showCurrentWord();
	}

	/******************************************************************/
	/** : life cycle management :                                     */
	/******************************************************************/

	@Override
	protected void onResume() {
		/* Admob */
		if (adView != null) {
			adView.resume();
		}

		super.onResume();

		// An interstitial is attempted once the seconds since the last one exceed the
		// remote-config threshold. For example, with a threshold of 60 and 75 seconds elapsed, it
		// is shown.
		long timeDisplayAds = FirebaseRemoteConfig.getInstance().getLong(AppGlobal.TIME_DISPLAY_ADS_KEY);
		if (AppGlobal.sharedInstance().secondSinceLastShowAds() > timeDisplayAds) {
			Log.d("+++handleOnClick+++", "Going to show fullscreen Ads");
			displayAdmobInterstitial();
		}
	}

	@Override
	protected void onPause() {
		/* Admob */
		if (adView != null) {
			adView.pause();
		}

		super.onPause();

		// disable event timer
		if (mHandler != null) {
			// Stops auto play while the screen is not visible so words do not keep advancing, and
			// resets the icon so the button reads play on return.
			mHandler.removeCallbacks(mUpdateTimeTask);
			mHandler = null;
			btnPlay.setBackgroundResource(R.drawable.playerplay);
		}
	}

	@Override
	public void onDestroy() {
		/* Admob */
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	/******************************************************************/
	/** : text and repeat :                                           */
	/******************************************************************/

	public void setFontTextView(final Context context, final TextView textview) {
		Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/DoulosSILR.ttf");
		textview.setTypeface(face);
	}

	private void showLanguages() {
		final CharSequence[] items = {"English", "Vietnamese", "Korean"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Word meaning in");

		// Preselects the current language: the loop stops at the first case-insensitive match, for
		// example "korean" leaves index 2.
		int index = -1;
		for (CharSequence item : items) {
			index++;

			if (settingVO.getLanguage().equalsIgnoreCase((String) item)) {
				break;
			}
		}

		builder.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Writes the choice into the shared settingVO and redraws, so the new meaning
				// appears at once.
				settingVO.setLanguage(items[item].toString());

				showCurrentWord();
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	// show learn style
	private void showLearnStyle() {
		final CharSequence[] items = {"Show meaning", "Flash Card"};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Learning Style");

		int index = -1;
		for (CharSequence item : items) {
			index++;

			if (settingVO.getLearnStyle().equalsIgnoreCase((String) item)) {
				break;
			}
		}

		builder.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Switching to Flash Card after a meaning was already revealed keeps it shown
				// until the next move, because isShowMeaning is left untouched here.
				settingVO.setLearnStyle(items[item].toString());

				showCurrentWord();
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	private void switchContentLayout(boolean isgoogle) {
		LinearLayout webLayout = (LinearLayout) findViewById(R.id.webLayout);
		LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);

		// Visibility and the flag change together so the flag always matches the visible panel.
		if (isgoogle) {
			contentLayout.setVisibility(android.view.View.GONE);
			webLayout.setVisibility(android.view.View.VISIBLE);
			isShowingGoogleTranslate = true;

		} else {
			contentLayout.setVisibility(android.view.View.VISIBLE);
			webLayout.setVisibility(android.view.View.GONE);
			isShowingGoogleTranslate = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// if showing google translation -> back to word layout
			if (isShowingGoogleTranslate) {
				switchContentLayout(false);
				return true;
			}
			// else use default
			else {
				return super.onKeyDown(keyCode, event);
			}
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// The volume keys adjust the music stream with the system volume UI shown, and
			// returning true consumes the key.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			return true;
		}

		// default
		return super.onKeyDown(keyCode, event);
	}

	/******************************************************************/
	/** : Google translation :                                        */
	/******************************************************************/

	protected void showGoogleMeaning() {
		if (!isValidWordIndex())
			return;

		currentWord = (WordVO) listOfData.get(currentWordIndex);
		// escape the word for use inside a single-quoted JavaScript string
		String word = String.valueOf(currentWord.getWord()).replace("\\", "\\\\").replace("'", "\\'");
		// Puts the word into the page's .orig field and clears earlier results. This relies on
		// jQuery having been injected after the page loaded.
		webview.loadUrl("javascript:(function() {" + "$('.orig').val('" + word + "');$('#translations-result').html('');$('.translate_item').html('');})()");
	}
}
