/*
 * Declares a Fragment subclass that adds no members, so it behaves exactly like Fragment.
 */
package com.sellania.kelib.core.music.core.equalizer;

import androidx.fragment.app.Fragment;

public class EqualizerFragment extends Fragment {
}
