/*
 * Static helpers. One asks the package manager whether another app is installed; the other decodes
 * a bitmap from the app's assets through the application context that PreToeflApp keeps.
 */
package com.quadator.pretoefl.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.quadator.pretoefl.PreToeflApp;

import java.io.IOException;
import java.io.InputStream;

public class Util {

    public static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that exception is the false answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The picture of that name in assets, or null when it can't be read. */
    public static Bitmap getAssetPicture(String fileName) {
        // PreToeflApp.onCreate must already have run, because the context comes from there.
        try (InputStream in = PreToeflApp.getContext().getAssets().open(fileName)) {
            // decodeStream returns null for data it can't decode, so null can come from here as
            // well as from the catch.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("Util", "no picture " + fileName, e);
            return null;
        }
    }
}
