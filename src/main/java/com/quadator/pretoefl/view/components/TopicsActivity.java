package com.quadator.pretoefl.view.components;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.R;
import com.quadator.pretoefl.common.AppGlobal;
import com.quadator.pretoefl.common.Util;
import com.quadator.pretoefl.model.vo.CategoryVO;
import com.quadator.pretoefl.model.vo.WordListVO;

/**
 * Screen listing the word lists of one category; tapping a row opens the word or quiz screen for
 * that list's file type.
 */
public class TopicsActivity extends AppCompatActivity {
	public static String NAME = "com.quadator.pretoefl.view.components.TopicsActivity";
	private ListView listView;
	private CategoryVO category;
	static final String TAG = "com.quadator.pretoefl.view.components.TopicsActivity";
	private AdView adView;
    private InterstitialAd interstitial;

	/*****************************************************************/
	/** : database management :                                      */
	/*****************************************************************/

	public void setCategory(CategoryVO category) {
		this.category = category;
	}

	/******************************************************************/
	/** : life cycle management :                                     */
	/******************************************************************/

	@Override
	protected void onResume() {
		super.onResume();

        // An interstitial is attempted only when more seconds have passed since the last shown one
        // than the remote config value. onCreate runs before the first onResume, so interstitial
        // is already created here.
        long timeDisplayAds = FirebaseRemoteConfig.getInstance().getLong(AppGlobal.TIME_DISPLAY_ADS_KEY);
        if (AppGlobal.sharedInstance().secondSinceLastShowAds() > timeDisplayAds) {
            Log.d(TAG, "Going to show fullscreen Ads");
            displayAdmobInterstitial();
        }
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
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
    /** : Admod.                                                      */
    /******************************************************************/

    public void displayAdmobInterstitial() {
        Log.d(TAG, "displayInterstitial with isLoaded = " + interstitial.isLoaded());

        // The show timestamp is updated only when an ad is actually shown. If none is loaded yet,
        // a new request is made and the next resume tries again.
        if (interstitial.isLoaded()) {
            AppGlobal.sharedInstance().updateShowAds();

            Bundle params = new Bundle();
            String onViewName = this.getClass().getSimpleName();
            params.putString("onView", onViewName);

            PreToeflApp.mFirebaseAnalytics.logEvent("Interstitial_Ads", params);
            interstitial.show();
        }
        else {
            requestAds();
        }
    }

    private void initAds() {
        // Create the interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    private void requestAds() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        interstitial.loadAd(adRequest);
    }

	/*****************************************************************/
	/** : Activity base :                                            */
	/*****************************************************************/

	/*
	* Called when the activity is first created.
	*/
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_revmob_layout);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		/* get list view */
		listView = (ListView) findViewById(R.id.listView);
		// Open the selected word list
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Log.d(TAG, "Position:" + position);
				// Until the app reports the database is ready, taps only show a notice and open
				// nothing. The Close button needs no code because an AlertDialog button dismisses
				// the dialog.
				if (!PreToeflApp.IS_READY) {
					// Create an Alert Dialog using Dialog.Builder class
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TopicsActivity.this);
					// Create an Alert Dialog instance
					AlertDialog alertDialog = alertDialogBuilder.create();
					// Set alert title
					alertDialog.setTitle("Information");
					// Set message for the alert
					alertDialog.setMessage("Wait a minute while copying database!");
					// Set Cancel Button
					alertDialog.setButton("Close", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					// Show the alert
					alertDialog.show();
					return;
				}

				// get WordListVO view has position
				WordListVO vo = category.getWordList().get(position);
				openDetailActivity(vo);
			}
		});
		// The adapter is attached before the category is read from the intent; getCount returns 0
		// while category is null, so this order does not break the first layout pass.
		listView.setAdapter(new EfficientAdapter(this));

		final Intent mIntent = getIntent();
		// The caller must supply a CategoryVO under the "category" extra; the title line right
		// after calls getCategoryName on it.
		this.category = (CategoryVO) mIntent.getParcelableExtra("category");

		this.setTitle(this.category.getCategoryName());

		// AdMob
        initAds();
        // A first interstitial is requested here so that a later displayAdmobInterstitial call can
        // find it loaded.
        requestAds();

        LinearLayout lnBottom = (LinearLayout) findViewById(R.id.bottom_control_bar);
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        lnBottom.addView(adView);
        lnBottom.invalidate();

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * open words or quiz from selected file
	 * 
	 * @param vo
	 */
	private void openDetailActivity(WordListVO vo) {
		// Opens one activity per file type: "0" words, "1" to "3" the three quiz screens. The list
		// is passed along as the "wordList" extra.
		Log.d(NAME, "openDetailActivity:" + vo.getFile_name() + ", File_Type:" + vo.getFile_type());

		Intent intent = new Intent();

		String file_type = vo.getFile_type();
		if (file_type.equalsIgnoreCase("0")) {
			intent.setClass(PreToeflApp.getContext(), WordsActivity.class);
			Bundle params = new Bundle();
			PreToeflApp.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

		} else if (file_type.equalsIgnoreCase("1")) {
			intent.setClass(PreToeflApp.getContext(), Quiz1Activity.class);
			Bundle params = new Bundle();
			PreToeflApp.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

		} else if (file_type.equalsIgnoreCase("2")) {
			intent.setClass(PreToeflApp.getContext(), Quiz2Activity.class);
			Bundle params = new Bundle();
			PreToeflApp.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

		} else if (file_type.equalsIgnoreCase("3")) {
			intent.setClass(PreToeflApp.getContext(), Quiz3Activity.class);
			Bundle params = new Bundle();
			PreToeflApp.mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

		}

		intent.putExtra("wordList", vo);
		startActivity(intent);
	}

	// EfficientAdapter
	private class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public EfficientAdapter(Context context) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			mInflater = LayoutInflater.from(context);
		}

		/**
		 * The number of items in the list is the number of word lists in the category.
		 * 
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			// Returns 0 until a category is set, so an empty list is shown instead of failing.
			if (category == null)
				return 0;

			return category.getWordList().size();
		}

		/**
		 * Returning the index is sufficient to get at the data.
		 * 
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {
			// Returns the index itself; callers look the item up in category.getWordList() by
			// position.
			return position;
		}

		/**
		 * Use the array index as a unique id.
		 * 
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Make a view to hold each row.
		 * 
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 *      android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;

			// When convertView is not null, we can reuse it directly, there is
			// no need to reinflate it.
			// We only inflate a new View when the convertView supplied
			// by ListView is null.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item_icon_text_big, parent, false);

				// Creates a ViewHolder and stores references to the two children views
				// we want to bind data to.
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.text);
				holder.icon = (ImageView) convertView.findViewById(R.id.icon);
				convertView.setTag(holder);
			} else {
				// A recycled row already carries its ViewHolder as its tag, set when the row was
				// inflated.
				holder = (ViewHolder) convertView.getTag();
			}

			WordListVO vo = category.getWordList().get(position);
			String lesson = "";
			String iconName = "";

			// The label and asset icon follow the same file type codes used in openDetailActivity.
			String file_type = vo.getFile_type();
			if (file_type.equalsIgnoreCase("0")) {
				lesson = "Essential Words";
				iconName = "Word.png";

			} else if (file_type.equalsIgnoreCase("1")) {
				lesson = "Multiple Choice Test";
				iconName = "Qui1.png";

			} else if (file_type.equalsIgnoreCase("2")) {
				lesson = "Group Choice Test";
				iconName = "Qui2.png";

			} else if (file_type.equalsIgnoreCase("3")) {
				lesson = "Word Choice Test";
				iconName = "Qui3.png";
			}
			holder.text.setText(lesson);
			holder.icon.setImageBitmap(Util.getAssetPicture(iconName));

			return convertView;
		}

		class ViewHolder {
			TextView text;
			ImageView icon;
		}
	}
}
