/*
 * An empty interface with no methods, usable only as a type marker.
 */
package app.paging.callback;

public interface PagingCallback {
}
