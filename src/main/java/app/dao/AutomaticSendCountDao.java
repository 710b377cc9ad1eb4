package app.dao;

import io.reactivex.Single;

/**
 * Read access to the automatic-send history, delivered as a Single.
 */
public interface AutomaticSendCountDao {
    /**
     * Emits the number of stored automatic-send records when subscribed.
     */
    Single<Integer> getCountAsync();
}
