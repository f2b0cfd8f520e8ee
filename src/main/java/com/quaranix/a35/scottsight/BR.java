/*
 * Assigns each bindable property name a fixed small integer key, so code can refer to a property
 * by an int instead of by its string name. The keys run from 0 to 97 with no gaps or repeats. _all
 * holds 0, and every other name takes the next number in the character-code order of its name.
 * That ordering is why the uppercase-led SSSPrefHelper gets 1, ahead of every lowercase name. The
 * class holds only constants, with no state and no methods.
 */
package com.quaranix.a35.scottsight;

/**
 * Each key is a static final int with a constant initializer, so Java inlines it into any code
 * that reads it at compile time; a renumbered key only reaches callers once they are recompiled.
 */
public class BR {
   /**
    * Gets 1 rather than a later slot because 'S' (code 83) sorts before '_' (code 95) and before
    * every lowercase letter, and only _all is placed ahead of it.
    */
   public static final int SSSPrefHelper = 1;
   /**
    * The only key not tied to a named property; it sits at 0, below the named keys 1 to 97.
    */
   public static final int _all = 0;
   public static final int activity = 2;
   public static final int autoDimming = 3;
   public static final int bluetoothAddress = 4;
   public static final int buttonDrawableID = 5;
   public static final int buttonText = 6;
   public static final int configName = 7;
   public static final int configurationModel = 8;
   public static final int connectionState = 9;
   public static final int connectionStatus = 10;
   public static final int content1ImageDrawableID = 11;
   public static final int content1IsEnabled = 12;
   public static final int content1IsSelected = 13;
   public static final int content1Text = 14;
   public static final int content2ImageDrawableID = 15;
   public static final int content2IsEnabled = 16;
   public static final int content2IsSelected = 17;
   public static final int content2Text = 18;
   public static final int content3ImageDrawableID = 19;
   public static final int content3IsEnabled = 20;
   public static final int content3IsSelected = 21;
   public static final int content3Text = 22;
   public static final int content4ImageDrawableID = 23;
   public static final int content4IsEnabled = 24;
   public static final int content4IsSelected = 25;
   public static final int content4Text = 26;
   public static final int controlType = 27;
   public static final int dateAddedStr = 28;
   public static final int dateLastConnectedStr = 29;
   public static final int deviceModel = 30;
   public static final int deviceName = 31;
   public static final int deviceType = 32;
   public static final int dialog = 33;
   public static final int displayBrightness = 34;
   public static final int displayColor = 35;
   public static final int displayFlip = 36;
   public static final int displayImageDrawableID = 37;
   public static final int displayLayoutType = 38;
   public static final int displayMirror = 39;
   public static final int errorMessage = 40;
   public static final int featureHelper = 41;
   public static final int firmwareVersion = 42;
   public static final int fragment = 43;
   public static final int handshakeCharacteristicUUID = 44;
   public static final int handshakeSteps = 45;
   public static final int hasDrawerMenuDivider = 46;
   public static final int hasHomeMenuDivider = 47;
   public static final int hasUserAcceptedEula = 48;
   public static final int homePageItemModel = 49;
   /**
    * Shows the ordering with mixed case: iBindingRecyclerView (50) comes before iD (51) and
    * imageDrawableID (52) because 'B' and 'D' have lower codes than 'm'.
    */
   public static final int iBindingRecyclerView = 50;
   public static final int iD = 51;
   public static final int imageDrawableID = 52;
   public static final int imdAutoShutdown = 53;
   public static final int imdBatteryLevel = 54;
   public static final int isBonding = 55;
   public static final int isBrightnessFeatureAvailable = 56;
   public static final int isColorFeatureAvailable = 57;
   public static final int isConfigNameFeatureAvailable = 58;
   public static final int isDeviceSupported = 59;
   public static final int isDialogFragment = 60;
   public static final int isDisplayImageFeatureAvailable = 61;
   public static final int isFeatureVisible = 62;
   public static final int isIMDBatteryFeatureAvailable = 63;
   public static final int isLayoutTypeFeatureAvailable = 64;
   public static final int isNameFeatureAvailable = 65;
   public static final int isPositiveButtonEnabled = 66;
   public static final int isProDevice = 67;
   public static final int isSelected = 68;
   public static final int isTICBatteryFeatureAvailable = 69;
   public static final int isTemperatureScaleFeatureAvailable = 70;
   public static final int isTemperatureViewTypeFeatureAvailable = 71;
   public static final int isValidSettings = 72;
   public static final int label = 73;
   public static final int lastSavedDateStr = 74;
   public static final int maxValue = 75;
   public static final int minValue = 76;
   public static final int navListItemModel = 77;
   public static final int params = 78;
   public static final int scanDisplayName = 79;
   public static final int selectedValue = 80;
   public static final int showOnHomePage = 81;
   public static final int shutdownCharacteristicUUID = 82;
   public static final int simplePagerAdapter = 83;
   /**
    * Gets 84, ahead of temperature at 85, because uppercase 'V' sorts before lowercase 'e'.
    */
   public static final int tVREnabled = 84;
   public static final int temperature = 85;
   public static final int temperatureScale = 86;
   public static final int temperatureViewType = 87;
   public static final int textEntry = 88;
   public static final int textHint = 89;
   public static final int ticAddress = 90;
   public static final int ticBatteryLevel = 91;
   public static final int ticBatteryLevelDisplayString = 92;
   public static final int title = 93;
   public static final int uiDetailItemModel = 94;
   public static final int useCustomLogo = 95;
   public static final int validateTextEntryMethod = 96;
   /**
    * Sorts last, so it holds the highest key, 97, which gives 98 distinct values from 0 to 97.
    */
   public static final int value = 97;
}
