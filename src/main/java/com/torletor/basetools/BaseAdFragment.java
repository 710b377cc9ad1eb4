package com.torletor.basetools;

import app.feedback.BaseFragment;

/**
 * Base of the full-screen viewer pages (ImageFragment, VideoPlayerFragment, StatusFileFragment,
 * WebViewMediaFragment): the app's one fragment base, app.feedback.BaseFragment.
 */
public class BaseAdFragment extends BaseFragment {
}
