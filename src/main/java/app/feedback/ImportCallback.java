package app.feedback;

/** Told when FileUtils has copied an imported database file into place. */
public interface ImportCallback {
    void onImportComplete();
}
