package com.ixvevel.indiatimes.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the older app's screens (settings, profile, interests and the fragments host): an
 * AppCompat activity, so their fragments go through getSupportFragmentManager().
 */
public class BaseActivity extends AppCompatActivity {
}
