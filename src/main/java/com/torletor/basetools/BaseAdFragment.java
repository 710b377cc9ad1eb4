package com.torletor.basetools;

import androidx.fragment.app.Fragment;

/**
 * Base of the full-screen viewer pages (ImageFragment, VideoPlayerFragment, StatusFileFragment,
 * WebViewMediaFragment): a plain Fragment.
 */
public class BaseAdFragment extends Fragment {
}
