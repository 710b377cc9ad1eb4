/*
 * Row model for the file chooser, holding a display name, an info line, a path and folder/special
 * flags. All are set only in the constructor, and rows sort by name ignoring case.
 */
package com.evmetro.filechooser;

public class FileItem implements Comparable<FileItem> {


    private String name;
    private String info;
    private String path;
    private boolean folder;
    private boolean special;

    public FileItem(String name, String info, String path, boolean folder, boolean special) {
        this.name = name;
        this.info = info;
        this.path = path;
        this.folder = folder;
        this.special = special;
    }


    @Override
    public int compareTo(FileItem o) {
        // Both names are lowercased, so "b.txt" sorts after "A.pdf". A null own name throws
        // IllegalArgumentException; a null name on the other item throws from toLowerCase.
        if (this.name != null) {
            return this.name.toLowerCase().compareTo(o.getName().toLowerCase());
        } else {
            throw new IllegalArgumentException();
        }
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isFolder() {
        return folder;
    }

    public boolean isSpecial() {
        return special;
    }
}
