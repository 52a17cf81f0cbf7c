/*
 * Empty Fragment subclass with no views, state or behaviour.
 */
package com.ixvevel.indiatimes.fragments;

import androidx.fragment.app.Fragment;

public class BottomNavigationFragment extends Fragment {

}
