package app.home

/**
 * Handed by the home screen to the tab fragments it shows (StatusTabsFragment, ChatTabsFragment).
 */
interface TabFragmentListener
