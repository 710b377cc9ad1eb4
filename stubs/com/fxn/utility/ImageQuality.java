// Stand-in for the Pix image picker (com.fxn.utility.ImageQuality).
package com.fxn.utility;

public enum ImageQuality {
    LOW, REGULAR, HIGH
}
