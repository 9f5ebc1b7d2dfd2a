package com.gartanex.vr.goddess;

/**
 * Paging queries: whether another page remains, and how many pages exist.
 */
public interface Pageable {
    boolean hasMore();
    int getPageCount();
}
