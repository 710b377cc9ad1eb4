/*
 * Declares a single blocking read of every ContactGroup record.
 */
package app.dao;

import java.util.List;

public interface ContactInGroupDao {
  public List<ContactGroup> getAll();
}
