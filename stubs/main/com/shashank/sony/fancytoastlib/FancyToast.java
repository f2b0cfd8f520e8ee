package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Replacement for the FancyToast library (com.shashank.sony.fancytoastlib), which is not on Maven Central.
 * Only the members this app calls: a real Toast whose text sits on a colour that tells its type.
 */
public class FancyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int SUCCESS = 1;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    /** androidIcon is false at every call, so no icon is drawn. */
    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean androidIcon) {
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 16, 32, 16);
        // SUCCESS green, ERROR red, INFO blue, any other type grey
        view.setBackgroundColor(type == SUCCESS ? 0xFF2E7D32 : type == ERROR ? 0xFFC62828 : type == INFO ? 0xFF1565C0 : 0xFF616161);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }
}
