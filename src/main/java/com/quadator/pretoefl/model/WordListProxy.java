/*
 * Reads the bundled asset dics.json, parses it with Gson into a FrontViewVO and returns its
 * section list. The file is read fresh on every call. On an IOException the method logs the error
 * and returns null, so callers must check for null as well as for an empty list.
 */
package com.quadator.pretoefl.model;

import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.quadator.pretoefl.PreToeflApp;
import com.quadator.pretoefl.model.vo.FrontViewVO;
import com.quadator.pretoefl.model.vo.SectionVO;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.puremvc.java.multicore.patterns.proxy.Proxy;

public class WordListProxy extends Proxy {
    public static final String NAME = "WordListProxy";
    private static String TAG = NAME;

    public WordListProxy() {
        super(NAME);
    }

    public List<SectionVO> getWordList() {

        AssetManager am = PreToeflApp.getContext().getAssets();
        try (InputStream is = am.open("dics.json");
             BufferedInputStream bis = new BufferedInputStream(is)) {
            // The buffer is sized from available() and filled by a single read. new String then
            // decodes the bytes with the platform default charset.
            int size = bis.available();
            byte[] bytes = new byte[size];
            bis.read(bytes);
            String jsonString = new String(bytes);

            Gson gson = new Gson();

            FrontViewVO dics = gson.fromJson(jsonString, FrontViewVO.class);
            Log.d(TAG, dics.toString());
            return dics.getDataList();
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }
}
