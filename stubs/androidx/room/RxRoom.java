// Stand-in for androidx.room.RxRoom of androidx.room:room-rxjava2 (not served at room 2.4.2):
// only createSingle, which the DAO implementations call.
package androidx.room;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class RxRoom {
    /** A Single that runs the query each time it is subscribed to. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
