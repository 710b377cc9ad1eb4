package app.dao;

import com.zenteto.model.ContactModel;

import java.util.List;

/**
 * Contract for PHONE_CONTACT_TABLE, implemented by ContactDaoImpl.
 */
public interface ContactDao {
  public void insert(ContactModel contactModel);

  public void delete(ContactModel contactModel);

  public void update(ContactModel contactModel);

  /**
   * Returns null when no row has this id.
   */
  public ContactModel findById(int id);

  public void deleteAll(List<ContactModel> contactModelList);

  /**
   * Results are sorted by name.
   */
  public ol.i_2<List<ContactModel>> getAll();

  public int getCount();

  public ol.i_2<Integer> getCountAsync();

  public void insertAll(List<ContactModel> contactModelList);
}
