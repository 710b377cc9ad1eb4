// Stand-in for the Pix image picker (com.fxn.pix.Options): the picker's settings.
package com.fxn.pix;

import com.fxn.utility.ImageQuality;

import java.util.ArrayList;

public class Options {
    private int requestCode;
    private int count = 1;
    private boolean frontfacing;
    private ImageQuality imageQuality = ImageQuality.LOW;
    private int width;
    private int height;
    private ArrayList<String> preSelectedUrls = new ArrayList<>();
    private int screenOrientation;
    private String path = "";

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options setImageQuality(ImageQuality imageQuality) {
        this.imageQuality = imageQuality;
        return this;
    }

    public Options setImageResolution(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Options setPreSelectedUrls(ArrayList<String> preSelectedUrls) {
        this.preSelectedUrls = preSelectedUrls;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }
}
