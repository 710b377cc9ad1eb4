/*
 * One-method callback interface; onDownloaded takes no arguments and returns nothing.
 */
package com.evmetro.statussaver

interface OnActionSuccess {
    fun onDownloaded()
}
