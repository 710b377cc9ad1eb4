/*
 * Plain value for one file-system entry: name, path, uri and directory and hidden flags, all set
 * in the constructor and exposed without setters. Entries order by name, ignoring case.
 */
package app.model;

public class FileEntry implements Comparable<FileEntry> {
    private boolean directory;
    private boolean hidden;
    private String name;
    private String path;
    private String uri;

    public FileEntry(String name, String path, String uri, boolean directory, boolean hidden) {
        this.name = name;
        this.path = path;
        this.uri = uri;
        this.directory = directory;
        this.hidden = hidden;
    }

    @Override
    public int compareTo(FileEntry fileEntry) {
        // Both names are lowercased, so "b" sorts after "Apple". A null name here throws
        // IllegalArgumentException, and a null name on the other entry throws
        // NullPointerException.
        if (this.name != null) {
            return this.name.toLowerCase().compareTo(fileEntry.getName().toLowerCase());
        }
        throw new IllegalArgumentException();
    }

    public String getPath() {
        return this.path;
    }

    public String getName() {
        return this.name;
    }

    public String getUri() {
        return this.uri;
    }

    public boolean isDirectory() {
        return this.directory;
    }

    public boolean isHidden() {
        return this.hidden;
    }
}
