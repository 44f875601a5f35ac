// Stand-in for the host app's progress HUD helper.
package com.yy.mobile.ui.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KProgressHUDUtils {
    public static Hud showCounter(Context context, String label) {
        Hud hud = new Hud(context, label);
        hud.show();
        return hud;
    }

    public static class Hud extends Dialog {
        public final ViewWrapper wrapper;

        Hud(Context context, String label) {
            super(context);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.DKGRAY);
            TextView tip = new TextView(context);
            tip.setTextColor(Color.WHITE);
            tip.setText(label);
            box.addView(tip);
            wrapper = new ViewWrapper(context);
            box.addView(wrapper.counter);
            setCancelable(false);
            setContentView(box);
        }
    }

    public static class ViewWrapper {
        private final TextView counter;

        ViewWrapper(Context context) {
            counter = new TextView(context);
            counter.setTextColor(Color.WHITE);
        }

        public void setCounter(String text) {
            counter.setText(text);
        }

        public CharSequence getCounter() {
            return counter.getText();
        }
    }
}
