/*
 * Template for activities: onCreate asks subclasses whether to drop the title, go full screen and
 * fade in, then runs their three setup hooks in a fixed order; toast and finish helpers are also
 * offered.
 */
package com.rennolix.tjp.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;

public abstract class BaseProjectFragmentActivity extends Activity {
    protected final Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this has to run ahead
        // of setContentView.
        if (!isTitleView()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (isIntentAnimation()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        // Views must exist before they are looked up, and looked up before listeners attach to
        // them, hence this order.
        setContentView();
        findViewById();
        setListener();
    }

    public abstract void setContentView();

    public abstract void findViewById();

    public abstract void setListener();

    protected abstract boolean isTitleView();

    protected abstract boolean isIntentAnimation();

    protected abstract boolean isFullScreen();

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void finishActivity() {
        finish();
    }
}
