/*
 * Holds an optional, mutable list of string keys, which is null unless set.
 */
package com.torletor.basetools.model

data class WhatsSave(
    var keys: ArrayList<String>?=null
)
