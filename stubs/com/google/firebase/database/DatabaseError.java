// Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseError). The
// in-memory tree never refuses a read, so nothing here makes one.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message);
    }
}
