/*
 * Category of word lists that Android can parcel, so MainActivity can pass it in an Intent. Fields
 * are written and read back in one fixed order: the name, then the typed list of WordListVO.
 */
package com.quadator.pretoefl.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A category of dics.json with its word lists; parcelled to TopicsActivity as "category".
 */
public class CategoryVO implements Parcelable {
    private String categoryName;
    private List<WordListVO> wordList;

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same place
     * in both methods.
     */
    protected CategoryVO(Parcel in) {
        categoryName = in.readString();
        // createTypedArrayList builds each item with WordListVO.CREATOR. A null list written by
        // writeTypedList comes back as null.
        wordList = in.createTypedArrayList(WordListVO.CREATOR);
    }

    /**
     * Required by Parcelable; the framework uses it to rebuild the "category" extra.
     */
    public static final Creator<CategoryVO> CREATOR = new Creator<CategoryVO>() {
        @Override
        public CategoryVO createFromParcel(Parcel in) {
            return new CategoryVO(in);
        }

        @Override
        public CategoryVO[] newArray(int size) {
            return new CategoryVO[size];
        }
    };

    public String getCategoryName() {
        return categoryName;
    }

    public List<WordListVO> getWordList() {
        return wordList;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeTypedList(wordList);
    }
}
