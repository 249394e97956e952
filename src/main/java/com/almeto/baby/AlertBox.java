package com.almeto.baby;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A plain dialog with a title, a message and one button that closes it.
 */
public class AlertBox {

    private Context context;

    public AlertBox(Context context) {
        this.context = context;
    }

    /**
     * button is the closing button's word; an empty one gives "OK".
     */
    public void showAlert(String title, String button, String message) {
        // button must not be null, since isEmpty is called on it. The null listener means a tap
        // only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button.isEmpty() ? "OK" : button, null)
                .show();
    }
}
