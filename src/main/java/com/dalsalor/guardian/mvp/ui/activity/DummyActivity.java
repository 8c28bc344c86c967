package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by MainActivity.onDestroy; it ends at once.
 */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing inside onCreate sends it straight to onDestroy, never onResume.
        finish();
    }
}
