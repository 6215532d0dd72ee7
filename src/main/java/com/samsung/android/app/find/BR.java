package com.samsung.android.app.find;

/**
 * Ids of the bindable properties that the app's views announce with notifyPropertyChanged (data binding generates
 * this class; no annotation processor runs here). 0 stands for all properties.
 */
public class BR {
    public static final int _all = 0;
    public static final int defaultImage = 1;
    public static final int defaultImageUri = 2;
    public static final int descriptionOn = 3;
    public static final int descriptionText = 4;
    public static final int descriptionVisible = 5;
    public static final int imageUri = 6;
    public static final int imageUrl = 7;
    public static final int imageVisible = 8;
    public static final int switchChecked = 9;
    public static final int switchDividerVisible = 10;
    public static final int switchVisible = 11;
    public static final int titleText = 12;
}
