/*
 * Declares an empty list of required type converter classes.
 */
package app.dao;

import java.util.Collections;
import java.util.List;

public final class NoConvertersProvider implements ConvertersSupplier {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
