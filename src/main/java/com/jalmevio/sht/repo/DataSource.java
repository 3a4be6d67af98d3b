/*
 * An empty marker interface; RepositoryImpl implements it without adding any methods.
 */
package com.jalmevio.sht.repo;

public interface DataSource {

}
