package com.quadator.pretoefl;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sets up the facade and copies the dictionary databases shipped in assets/dictionaries into
 * DICTIONARIES_PATH off the UI thread; IS_READY turns true once every file is there. A file that
 * is already there is kept, so the hardness saved in it stays.
 */
public class PreToeflApp extends Application {
    private static final String ASSET_DIR = "dictionaries";
    public static String DICTIONARIES_PATH;
    public static volatile boolean IS_READY;
    public static FirebaseAnalytics mFirebaseAnalytics;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        DICTIONARIES_PATH = getFilesDir().getParent() + "/databases/";
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AppFacade.getInstance();
        IS_READY = false;
        new Thread(this::copyDictionaries).start();
    }

    private void copyDictionaries() {
        try {
            new File(DICTIONARIES_PATH).mkdirs();
            for (String name : getAssets().list(ASSET_DIR)) {
                File file = new File(DICTIONARIES_PATH + name);
                if (file.exists())
                    continue;
                // copied under a temporary name first, so an interrupted copy is never kept
                File part = new File(DICTIONARIES_PATH + name + ".part");
                try (InputStream in = getAssets().open(ASSET_DIR + "/" + name);
                     OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; )
                        out.write(buffer, 0, n);
                }
                part.renameTo(file);
            }
            IS_READY = true;
        } catch (IOException e) {
            Log.e("PreToeflApp", "copying dictionaries failed", e);
        }
    }
}
