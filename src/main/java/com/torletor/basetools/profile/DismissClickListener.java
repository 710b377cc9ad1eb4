/*
 * Dialog button listener that closes whichever dialog it is attached to; it holds no state, so one
 * shared INSTANCE serves any button.
 */
package com.torletor.basetools.profile;

import android.content.DialogInterface;

final class DismissClickListener
  implements DialogInterface.OnClickListener
{
  public static final DismissClickListener INSTANCE = new DismissClickListener();
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
