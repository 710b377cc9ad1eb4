/*
 * Interface for a stored set of selected contact ids: bulk insert, clear and read back. The
 * default methods only forward to these.
 */
package app.dao;

import com.zenteto.db.SelectedContact;

import io.reactivex.Single;

import java.util.List;

public interface SelectedContactDao {
    void clearTable();

    Single<List<Integer>> getSelectedContactIds();

    void insertAll(List<SelectedContact> list);

    /** The names the selection screen uses for clearTable and getSelectedContactIds. */
    default void clear() {
        clearTable();
    }

    default Single<List<Integer>> getIds() {
        return getSelectedContactIds();
    }

    /**
     * Same as getIds, since both forward to getSelectedContactIds.
     */
    default Single<List<Integer>> getAllIds() {
        return getSelectedContactIds();
    }
}
