/*
 * Lists the three account kinds: personal, business, or both.
 */
package com.torletor.basetools.profile.accounttype;

public enum AccountType {
  PERSONAL("personal"),
  BUSINESS("business"),
  BOTH("both");
  
  AccountType(String label) {}
}
