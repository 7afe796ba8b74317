// Stand-in for the support library's alert-dialog builder; wraps android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class t {
    private final AlertDialog.Builder builder;

    public t(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    // Message
    public t b(String message) {
        builder.setMessage(message);
        return this;
    }

    // Positive button
    public t a(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    // Negative button
    public t b(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    // Builds the dialog
    public AlertDialog b() {
        return builder.create();
    }
}
