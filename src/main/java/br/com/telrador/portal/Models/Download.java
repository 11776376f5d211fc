/*
 * Moves a download's progress between components through a Parcel. writeToParcel writes the three
 * int fields, and CREATOR rebuilds an instance through the private Parcel constructor, which reads
 * them back.
 */
package br.com.telrador.portal.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Download progress sent by DownloadManager in a local broadcast. Sizes are in MB, progress in
 * percent.
 */
public class Download implements Parcelable {
    private int progress;
    private int currentFileSize;
    private int totalFileSize;

    public Download() {
    }

    /**
     * Must read in the same order writeToParcel writes: progress, currentFileSize, totalFileSize.
     * If only one side is reordered, the values come back swapped.
     */
    private Download(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readInt();
        totalFileSize = in.readInt();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    /**
     * totalFileSize has no getter and is only carried through the Parcel.
     */
    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalFileSize);
    }

    public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel in) {
            return new Download(in);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
