/*
 * Declares the operations on stored ContactModel records: single and bulk writes, lookups by id,
 * counts, clearing the table, and tracking which contacts are selected. Several default methods
 * only forward to another member under a second name, so an implementation supplies each behaviour
 * once.
 */
package app.dao;

import com.zenteto.model.ContactModel;

import io.reactivex.Single;

import java.util.List;

public interface ContactDao {
  public void insert(ContactModel contactModel);

  public void delete(ContactModel contactModel);

  public void update(ContactModel contactModel);

  public ContactModel findById(int id);

  public void deleteAll(List<ContactModel> contactModelList);

  public Single<List<ContactModel>> getAll();

  public int getCount();

  public Single<Integer> getCountAsync();

  public void insertAll(List<ContactModel> contactModelList);

  /** findById under the names the screens use. */
  default ContactModel getById(int id) {
    return findById(id);
  }

  default ContactModel getContactById(int id) {
    return findById(id);
  }

  /** Empties PHONE_CONTACT_TABLE. */
  public void deleteAll();

  /** Marks every contact unselected. */
  public void resetSelection();

  /** Ids of the contacts marked selected. */
  public Single<List<Integer>> getSelectedContactIds();

  /**
   * Returns exactly what getSelectedContactIds returns.
   */
  default Single<List<Integer>> getSelectedIds() {
    return getSelectedContactIds();
  }
}
