/*
 * Supplies raw bytes from cache or network; either load may fail with DataException.
 */
package app.source;

import app.error.DataException;

public interface DataSource {

    byte[] loadFromCache() throws DataException;

    byte[] loadFromNetwork() throws DataException;

}
