/*
 * Marker interface that extends ClassId and adds no members of its own.
 */
package app.descriptors;

import classids.ClassId;

public interface FunctionMarker extends ClassId {}
