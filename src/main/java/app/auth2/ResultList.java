/*
 * List type whose elements can be read by index, copied with snapshot and observed through a
 * single callback.
 */
package app.auth2;

import java.util.List;

public interface ResultList extends List {
    void setCallback(ListItem callback);

    ResultList snapshot();

    List<?> getElements();

    Object getValue(int index);
}
