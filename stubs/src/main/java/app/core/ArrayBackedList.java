package app.core;

import java.util.Collection;

/** Stand-in for the collection a kotlin ListBuilder prints itself as (its thisCollection). */
public interface ArrayBackedList extends Collection {
}
