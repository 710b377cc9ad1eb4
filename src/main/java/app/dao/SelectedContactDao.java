package app.dao;

import com.zenteto.db.SelectedContact;

import io.reactivex.Single;

import java.util.List;

/**
 * Stores the ids of currently selected contacts; clearTable empties all of them.
 */
public interface SelectedContactDao {
    void clearTable();

    Single<List<Integer>> getSelectedContactIds();

    void insertAll(List<SelectedContact> list);
}
