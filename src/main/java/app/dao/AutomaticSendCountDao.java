package app.dao;

import com.zenteto.db.AutomaticSendRecord;

import io.reactivex.Single;

import java.util.List;

/**
 * Read access to the automatic-send history, delivered as a Single.
 */
public interface AutomaticSendCountDao {
    /**
     * Emits the number of stored automatic-send records when subscribed.
     */
    Single<Integer> getCountAsync();

    /** Records one automatic send. */
    void insert(AutomaticSendRecord record);

    /** Every record, oldest first; the free-trial check counts them. */
    Single<List<AutomaticSendRecord>> getAllRecords();
}
