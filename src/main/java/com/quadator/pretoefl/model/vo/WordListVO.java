/*
 * Carries one word-list record between Android components as a Parcelable. writeToParcel writes
 * the eight strings and then categoryId in one fixed order, and the Parcel constructor reads them
 * back in exactly that order, so the two methods must always change together. CREATOR is the hook
 * the platform uses to rebuild single instances and arrays. The no-argument constructor plus the
 * setters build a record by hand before it is parcelled.
 */
package com.quadator.pretoefl.model.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable word-list record; the parcel carries the eight string fields and the category id.
 */
public class WordListVO implements Parcelable {
    private String file_id;
    private String file_type;
    private String update_times;
    private String file_title;
    private String file_desc;
    private String file_owner;
    private String file_name;
    private String created_date;

    private int categoryId;

    /**
     * Reads fields in the same order writeToParcel writes them; swapping any two reads shifts the
     * values, for example file_type would receive the update_times string.
     */
    public WordListVO(Parcel in) {
        file_id = in.readString();
        file_type = in.readString();
        update_times = in.readString();
        file_title = in.readString();
        file_desc = in.readString();
        file_owner = in.readString();
        file_name = in.readString();
        created_date = in.readString();
        categoryId = in.readInt();
    }

    /**
     * Leaves every string null and categoryId 0 until the setters run.
     */
    public WordListVO() {}

    /**
     * Must stay public, static and named CREATOR, because Parcelable unmarshalling looks the field
     * up by that name.
     */
    public static final Creator<WordListVO> CREATOR = new Creator<WordListVO>() {
        @Override
        public WordListVO createFromParcel(Parcel in) {
            return new WordListVO(in);
        }

        @Override
        public WordListVO[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new WordListVO[size];
        }
    };

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getUpdate_times() {
        return update_times;
    }

    public void setUpdate_times(String update_times) {
        this.update_times = update_times;
    }

    public String getFile_title() {
        return file_title;
    }

    public void setFile_title(String file_title) {
        this.file_title = file_title;
    }

    public String getFile_desc() {
        return file_desc;
    }

    public void setFile_desc(String file_desc) {
        this.file_desc = file_desc;
    }

    public String getFile_owner() {
        return file_owner;
    }

    public void setFile_owner(String file_owner) {
        this.file_owner = file_owner;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int describeContents() {
        // No file descriptors: an Intent carrying one can't start an activity.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here; writeString records them and readString returns null for
        // them.
        dest.writeString(file_id);
        dest.writeString(file_type);
        dest.writeString(update_times);
        dest.writeString(file_title);
        dest.writeString(file_desc);
        dest.writeString(file_owner);
        dest.writeString(file_name);
        dest.writeString(created_date);
        // categoryId is written last, after all eight strings, matching the constructor's read
        // order.
        dest.writeInt(categoryId);
    }
}
