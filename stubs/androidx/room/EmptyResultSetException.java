// Stand-in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2 (not served at
// room 2.4.2): thrown by a DAO's Single when its query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
