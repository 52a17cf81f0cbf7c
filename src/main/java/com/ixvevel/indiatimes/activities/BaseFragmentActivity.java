package com.ixvevel.indiatimes.activities;

/**
 * Base of the older app's screens that stack fragments in their container: FragmentChanger pops
 * their back stack when a fragment is removed.
 */
public class BaseFragmentActivity extends BaseActivity {
}
