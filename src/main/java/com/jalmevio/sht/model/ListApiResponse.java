/*
 * Gson-mapped response whose data payload is a List of T.
 */
package com.jalmevio.sht.model;

import java.util.List;

public class ListApiResponse<T> extends ApiResponse<List<T>> {
}
